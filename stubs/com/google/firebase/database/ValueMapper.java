// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database): converts
// what setValue is given into tree nodes and tree nodes into what getValue asks for, by the rules
// of the real SDK's class mapper: properties are the public getX()/isX() getters (leading capitals
// of the name lowered: getURL -> "url") and public fields; a class is read back through its
// no-argument constructor, the setters and then the fields (private ones too) of those
// properties; unknown properties are skipped; whole numbers are stored as Long and read back
// into int/long/double fields; a List is stored as a map keyed "0", "1", ...
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ValueMapper {

    private static final String TAG = "ValueMapper";
    private static final Map<Class<?>, BeanMapper> MAPPERS = new ConcurrentHashMap<>();

    private ValueMapper() {
    }

    // ---- to the tree ----

    static Object toNode(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid Firebase Database value: NaN or Infinity");
            }
            return d;
        }
        if (value instanceof Number) {
            throw new DatabaseException("Numbers of type " + value.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (value instanceof Character) {
            throw new DatabaseException("Characters are not supported, please use Strings");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> out = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                String key = (String) entry.getKey();
                validateKey(key);
                putNode(out, key, entry.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object element : (Collection<?>) value) {
                putNode(out, String.valueOf(i++), element);
            }
        } else {
            BeanMapper mapper = mapper(value.getClass());
            for (String property : mapper.properties.values()) {
                putNode(out, property, mapper.get(value, property));
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void putNode(Map<String, Object> out, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            out.put(key, node);
        }
    }

    private static void validateKey(String key) {
        if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }

    // ---- from the tree ----

    static Object fromNode(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            return fromNodeParameterized(node, (ParameterizedType) type);
        }
        if (type instanceof WildcardType) {
            return fromNode(node, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Generic Arrays are not supported, please use Lists instead");
        }
        if (!(type instanceof Class)) {
            // a type variable: the plain Java form
            return plain(node);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return plain(node);
        }
        if (c == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to String");
        }
        if (c == Integer.class || c == int.class) {
            return toInt(node);
        }
        if (c == Long.class || c == long.class) {
            return toLong(node);
        }
        if (c == Double.class || c == double.class) {
            return toDouble(node);
        }
        if (c == Float.class || c == float.class) {
            return (float) toDouble(node);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to boolean");
        }
        if (c == Number.class) {
            if (node instanceof Number) {
                return node;
            }
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to Number");
        }
        if (c.isPrimitive() || c == Short.class || c == Byte.class || c == Character.class) {
            throw new DatabaseException("Deserializing values to " + c.getSimpleName() + " is not supported");
        }
        if (c.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (c.isEnum()) {
            if (node instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(node)) {
                        return constant;
                    }
                }
                throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + node + "\"");
            }
            throw new DatabaseException("Expected a String while deserializing to enum " + c + " but got a " + node.getClass());
        }
        if (List.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            return plain(node);
        }
        if (!(node instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + node.getClass().getName() + " to type " + c.getName());
        }
        return mapper(c).create((Map<?, ?>) node);
    }

    private static Object fromNodeParameterized(Object node, ParameterizedType type) {
        Class<?> raw = (Class<?>) type.getRawType();
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            List<Object> list = asList(node);
            if (list == null) {
                throw new DatabaseException("Expected a List while deserializing, but got a " + node.getClass());
            }
            List<Object> out = new ArrayList<>();
            for (Object element : list) {
                out.add(fromNode(element, type.getActualTypeArguments()[0]));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (type.getActualTypeArguments()[0] != String.class) {
                throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type "
                        + type.getActualTypeArguments()[0]);
            }
            if (!(node instanceof Map)) {
                throw new DatabaseException("Expected a Map while deserializing, but got a " + node.getClass());
            }
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                out.put((String) entry.getKey(), fromNode(entry.getValue(), type.getActualTypeArguments()[1]));
            }
            return out;
        }
        throw new DatabaseException("Class " + raw.getName() + " has generic type parameters, please use GenericTypeIndicator instead");
    }

    /** The untyped form: maps, lists (maps keyed by small integers), String, Long, Double, Boolean. */
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        List<Object> list = asList(node);
        if (list != null) {
            List<Object> out = new ArrayList<>();
            for (Object element : list) {
                out.add(plain(element));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            out.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return out;
    }

    /** A map read as a list as the SDK does: every key an integer >= 0, the largest below twice the count. */
    private static List<Object> asList(Object node) {
        if (!(node instanceof Map)) {
            return null;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            String k = (String) key;
            if (!k.matches("0|[1-9][0-9]{0,8}")) {
                return null;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (map.isEmpty() || max >= 2 * map.size()) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(map.get(String.valueOf(i)));
        }
        return list;
    }

    private static int toInt(Object node) {
        if (node instanceof Long || node instanceof Double || node instanceof Integer) {
            double d = ((Number) node).doubleValue();
            if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
                return ((Number) node).intValue();
            }
            throw new DatabaseException("Numeric value out of 32-bit integer range: " + d
                    + ". Did you mean to use a long or double instead of an int?");
        }
        throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName() + " to int");
    }

    private static long toLong(Object node) {
        if (node instanceof Long || node instanceof Integer) {
            return ((Number) node).longValue();
        }
        if (node instanceof Double) {
            double d = (Double) node;
            if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
                return (long) d;
            }
            throw new DatabaseException("Numeric value out of 64-bit long range: " + d
                    + ". Did you mean to use a double instead of a long?");
        }
        throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName() + " to long");
    }

    private static double toDouble(Object node) {
        if (node instanceof Number) {
            return ((Number) node).doubleValue();
        }
        throw new DatabaseException("Failed to convert a value of type " + node.getClass().getName() + " to double");
    }

    private static BeanMapper mapper(Class<?> c) {
        BeanMapper mapper = MAPPERS.get(c);
        if (mapper == null) {
            mapper = new BeanMapper(c);
            MAPPERS.put(c, mapper);
        }
        return mapper;
    }

    /** The properties of one class, found as the SDK finds them. */
    private static final class BeanMapper {
        final Class<?> clazz;
        final Constructor<?> constructor;
        // lower-cased name -> property name
        final Map<String, String> properties = new LinkedHashMap<>();
        final Map<String, Method> getters = new HashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new HashMap<>();

        BeanMapper(Class<?> c) {
            clazz = c;
            Constructor<?> ctor;
            try {
                ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                ctor = null;
            }
            constructor = ctor;
            for (Method method : c.getMethods()) {
                if (isGetter(method)) {
                    String name = serializedName(method.getName());
                    addProperty(name);
                    method.setAccessible(true);
                    getters.put(name, method);
                }
            }
            for (Field field : c.getFields()) {
                int m = field.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                    addProperty(field.getName());
                }
            }
            Class<?> current = c;
            while (current != null && current != Object.class) {
                for (Method method : current.getDeclaredMethods()) {
                    if (isSetter(method)) {
                        String name = serializedName(method.getName());
                        String existing = properties.get(name.toLowerCase(Locale.US));
                        if (existing != null && existing.equals(name) && !setters.containsKey(name)) {
                            method.setAccessible(true);
                            setters.put(name, method);
                        }
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String name = field.getName();
                    if (!Modifier.isStatic(field.getModifiers())
                            && properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                    }
                }
                current = current.getSuperclass();
            }
        }

        private void addProperty(String name) {
            String old = properties.put(name.toLowerCase(Locale.US), name);
            if (old != null && !old.equals(name)) {
                throw new DatabaseException("Found two getters or fields with conflicting case sensitivity for property: "
                        + name.toLowerCase(Locale.US));
            }
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            if (!name.startsWith("get") && !name.startsWith("is")) {
                return false;
            }
            return method.getDeclaringClass() != Object.class
                    && Modifier.isPublic(method.getModifiers())
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() != void.class
                    && method.getParameterTypes().length == 0
                    && !method.isBridge() && !method.isSynthetic()
                    && !serializedName(name).isEmpty();
        }

        private static boolean isSetter(Method method) {
            return method.getName().startsWith("set")
                    && method.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() == void.class
                    && method.getParameterTypes().length == 1
                    && !method.isBridge() && !method.isSynthetic();
        }

        private static String serializedName(String methodName) {
            String stripped = methodName.startsWith("is") ? methodName.substring(2) : methodName.substring(3);
            char[] chars = stripped.toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }

        Object get(Object instance, String property) {
            try {
                Method getter = getters.get(property);
                if (getter != null) {
                    return getter.invoke(instance);
                }
                Field field = fields.get(property);
                if (field == null) {
                    field = clazz.getField(property);
                }
                return field.get(instance);
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to read property " + property + " of " + clazz.getName(), e);
            }
        }

        Object create(Map<?, ?> values) {
            if (constructor == null) {
                throw new DatabaseException("Class " + clazz.getName()
                        + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
            }
            try {
                Object instance = constructor.newInstance();
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    String property = (String) entry.getKey();
                    Method setter = setters.get(property);
                    if (setter != null) {
                        setter.invoke(instance, fromNode(entry.getValue(), setter.getGenericParameterTypes()[0]));
                        continue;
                    }
                    Field field = fields.get(property);
                    if (field != null) {
                        field.set(instance, fromNode(entry.getValue(), field.getGenericType()));
                        continue;
                    }
                    // The real SDK throws here when the class is marked @ThrowOnExtraProperties.
                    // This stub never looks at that annotation, so an unknown property is always
                    // only logged and skipped.
                    Log.w(TAG, "No setter/field for " + property + " found on class " + clazz.getName()
                            + (properties.containsKey(property.toLowerCase(Locale.US)) ? " (fields/setters are case sensitive!)" : ""));
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new DatabaseException("Could not deserialize object of class " + clazz.getName(), e);
            }
        }
    }
}
