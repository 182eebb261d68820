#!/usr/bin/env bash
# Copies the app's sources to the folder both compilers read, less the files
# that pom.xml leaves out (paths relative to src/main/java, globs allowed).
# Usage: stage-src.sh <src> <dest> "<path> <path> ..."
set -euo pipefail
src=$1 dest=$2 list=${3:-}
rm -rf "$dest"; mkdir -p "$dest"
cp -a "$src/." "$dest/"
cd "$dest"
shopt -s nullglob
n=0
for pattern in $list; do
  for f in $pattern; do rm -f "$f"; n=$((n + 1)); done
done
echo "stage-src: $(find . -name '*.java' -o -name '*.kt' | wc -l) source files staged, $n left out"
