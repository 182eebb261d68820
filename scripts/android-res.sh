#!/usr/bin/env bash
# Makes AAR dependencies usable in a plain Maven build (run by exec-maven-plugin
# in generate-sources; see pom.xml). Needs: aapt, framework-res.apk (API 29),
# unzip, perl, awk, md5sum -- scripts/setup.sh installs the first three.
#  1. unzips every AAR listed in target/aar/main.txt (compile+runtime scope, in
#     Maven's class path order) and puts its classes.jar and libs/*.jar contents
#     into target/classes; AARs only in target/aar/all.txt (test scope, e.g.
#     androidx.test:monitor) go into target/test-classes;
#  2. rewrites the few aapt2-only forms in AAR resources (fix_values below) and
#     drops AAR resource folders for API levels above 29;
#  3. runs Debian's aapt (v1) on src/main/res (+ src/main/assets) plus every
#     AAR's res/ as overlays, linked against the API 29 framework-res.apk:
#     the app's R.java (final ids) into target/generated-sources/r, the full
#     symbol table into target/android/R.txt, and the resource apk Robolectric
#     reads into target/android/resources.ap_;
#  4. writes each AAR package's R.java with only the symbols of that AAR's
#     R.txt, ids taken from the app's table (scripts/gen-r.awk).
# Usage: android-res.sh <basedir> <builddir>
set -euo pipefail
base=$(cd "$1" && pwd)
build=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
framework_api=${ANDROID_FRAMEWORK_API:-29}
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
aardir=$build/aar
gen=$build/generated-sources/r
apk=$build/android/resources.ap_
mkdir -p "$aardir/x" "$gen" "$(dirname "$apk")" "$build/classes" "$build/test-classes"

command -v aapt >/dev/null || { echo "aapt not found: run scripts/setup.sh as root" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: run scripts/setup.sh as root" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t main < <(split "$aardir/main.txt")
mapfile -t all < <(split "$aardir/all.txt")

# Rewrite two forms that aapt2 accepts and aapt v1 rejects, keeping their meaning:
#  <id name="x"/>  (lifecycle 2.6, savedstate 1.2)  -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:translationX"/> inside a
#  declare-styleable (constraintlayout 2.x) -> <attr name="android:translationX"/>
#  (a framework attribute keeps the framework's format anyway).
#  <dimen name="x">30%</dimen> (material 1.6) -> <item type="dimen" format="fraction">
#  "@id/x" naming an id that is only declared ("@+id/x") further down the file
#  (material 1.6 layouts) -> "@+id/x"; aapt v1 resolves ids in file order.
fix_values() {
  local f
  # resources for API levels above the linked framework (29) cannot link: drop them
  for f in "$1"/res/*-v[0-9]*; do
    [ -d "$f" ] || continue
    local v=${f##*-v}
    if [[ $v =~ ^[0-9]+$ ]] && [ "$v" -gt "$framework_api" ]; then
      rm -rf "$f"; echo "android-res: dropped ${f#$aardir/x/} (API $v > $framework_api)" >&2
    fi
  done
  for f in "$1"/res/layout*/*.xml "$1"/res/menu*/*.xml "$1"/res/xml*/*.xml; do
    [ -f "$f" ] || continue
    grep -q '"@id/' "$f" || continue
    perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    grep -qE '<id |<attr [^>]*name="android:[^"]*"[^>]*format=|<attr [^>]*format="[^"]*"[^>]*name="android:|%</dimen>' "$f" || continue
    perl -pi -e 's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                  s{<dimen\s+name="([^"]+)">([-0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
                  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
                  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g' "$f"
    echo "android-res: rewrote aapt2-only forms in ${f#$aardir/x/}" >&2
  done
}

# 1. unzip each AAR once (keyed by file name, which holds artifactId-version)
unpack() {  # <aar> -> echoes the unpacked dir
  local aar=$1 d
  d=$aardir/x/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
    fix_values "$d"
    touch "$d/.done"
  fi
  echo "$d"
}
into_classes() {  # <unpacked dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  return 0
}
declare -A is_main=() rtxt=()
resdirs=()
for aar in "${main[@]}"; do
  d=$(unpack "$aar"); is_main[$aar]=1
  into_classes "$d" "$build/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
  # a library's code reads its own R class: note the package and its symbol list
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"; fi
done
for aar in "${all[@]}"; do
  [ -n "${is_main[$aar]:-}" ] && continue
  d=$(unpack "$aar"); into_classes "$d" "$build/test-classes"
done

# 2. resources: skip aapt when nothing changed since the last run
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
watch=("$res" "$manifest" "$base/scripts"); [ -d "$assets" ] && watch+=("$assets")
sig=$(printf '%s\n' "${resdirs[@]}" "${!rtxt[@]}" "${watch[@]}" | md5sum | cut -d' ' -f1)
if [ -f "$apk" ] && [ "$(cat "$apk.sig" 2>/dev/null)" = "$sig" ] \
   && [ -z "$(find "${watch[@]}" -newer "$apk" -print -quit)" ]; then
  echo "android-res: resources up to date"; exit 0
fi
rm -rf "$gen"; mkdir -p "$gen"
assetarg=(); [ -d "$assets" ] && assetarg=(-A "$assets")
# the app's R (final ids: the app switches on R.id values) + R.txt with every id
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$res" "${resdirs[@]}" "${assetarg[@]}" \
  -I "$framework" -J "$gen" -F "$apk" --output-text-symbols "$(dirname "$apk")"
# the chat module imports its own R: the app's R under that package too
mkdir -p "$gen/co/m/belrirex/chat"
sed "s/^package ${app_pkg//./\\.};/package co.m.belrirex.chat;/" \
  "$gen/${app_pkg//.//}/R.java" > "$gen/co/m/belrirex/chat/R.java"
# each library's R with just the symbols it lists, ids from the app's table
for pkg in "${!rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  out=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$base/scripts/gen-r.awk" "$(dirname "$apk")/R.txt" ${rtxt[$pkg]} > "$out"
done
echo "$sig" > "$apk.sig"
echo "android-res: $(( ${#resdirs[@]} / 2 )) AAR res dirs, ${#rtxt[@]} library R classes -> $apk"
