/*
 * Builds one SmallRyeConfig at class initialization, registers it globally, snapshots its property
 * names, then fills every public static field with an object of that field's type read from the
 * config by reflection. readRoot turns a @ConfigRoot type into a name prefix, and readGroup
 * creates the object and sends each item field to readItem. readItem recurses into groups, hands
 * maps to readMap, or converts one text value with the converter chosen by converter. readMap
 * finds map keys by scanning the snapshot of names instead of asking the config. The shared
 * config, names and ABSENT must all be set before the static block runs, which the textual order
 * of the static declarations ensures.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.common.expression.Expression;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

/**
 * The configuration roots of the application, read once from application.properties, environment variables and
 * system properties with the names and defaults that their @ConfigRoot, @ConfigGroup and @ConfigItem annotations give.
 */
public final class Config {

    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static DynamodbConfig DynamodbConfig;
    public static HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static MicrometerConfig MicrometerConfig;
    public static HttpServerConfig HttpServerConfig;
    public static HttpClientConfig HttpClientConfig;
    public static VertxConfig VertxConfig;
    public static PrometheusRuntimeConfig PrometheusRuntimeConfig;
    public static MongodbConfig MongodbConfig;
    public static TransactionManagerConfiguration TransactionManagerConfiguration;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static ShutdownConfig ShutdownConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static VertxConfiguration VertxConfiguration;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration;

    /**
     * The extra HttpHostConfigSource has ordinal Integer.MIN_VALUE + 100, so any source with a
     * higher ordinal wins for the same property name.
     */
    private static final SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
            .addDiscoveredConverters()
            .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100))
            .build();

    /**
     * Snapshot of every property name, taken once before any root is read; readMap only sees names
     * present at that moment.
     */
    private static final Set<String> names = new HashSet<>();

    /**
     * Sentinel returned by readItem when there is no value, no default and no empty container, so
     * readGroup leaves the field as the constructor set it instead of writing null.
     */
    private static final Object ABSENT = new Object();

    static {
        QuarkusConfigFactory.setConfig(config);
        // This must run before the loop below, because map-typed items read through readMap depend
        // on it.
        config.getPropertyNames().forEach(names::add);
        try {
            for (Field field : Config.class.getFields()) {
                field.set(null, readRoot(field.getType()));
            }
        } catch (ReflectiveOperationException e) {
            // Any failure to construct or set a root makes class initialization fail, so no field
            // is left half-filled unnoticed.
            throw new IllegalStateException(e);
        }
    }

    private Config() {
    }

    private static Object readRoot(Class<?> type) throws ReflectiveOperationException {
        // The type must carry @ConfigRoot; its name and phase decide the segment appended to the
        // prefix.
        ConfigRoot root = type.getAnnotation(ConfigRoot.class);
        String name = root.name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            List<String> segments = StringUtil.toList(StringUtil.camelHumpsIterator(type.getSimpleName()));
            // Example: HttpConfiguration at run time matches none of these lists, then the step
            // below strips Configuration, leaving [Http] and the name http under the root prefix.
            String[][] suffixes = root.phase() == ConfigPhase.RUN_TIME
                    ? new String[][] { { "Runtime", "Configuration" }, { "Runtime", "Config" },
                            { "Run", "Time", "Configuration" }, { "Run", "Time", "Config" } }
                    : new String[][] { { "Build", "Time", "Configuration" }, { "Build", "Time", "Config" } };
            // Every suffix is tried in turn, so TlsRuntimeConfig loses Runtime Config on the
            // second entry and becomes [Tls].
            for (String[] suffix : suffixes) {
                segments = StringUtil.withoutSuffix(segments, suffix);
            }
            // Plain Configuration, then Config, is stripped after the phase suffixes, and the
            // remaining humps are lower-cased and joined with hyphens.
            List<String> trimmed = StringUtil.withoutSuffix(StringUtil.withoutSuffix(segments, "Configuration"), "Config");
            name = String.join("-", (Iterable<String>) () -> StringUtil.lowerCase(trimmed.iterator()));
        } else if (name.equals(ConfigItem.PARENT)) {
            // A parent-named root sits directly at its prefix with no extra segment.
            name = "";
        }
        return readGroup(name.isEmpty() ? root.prefix() : root.prefix() + "." + name, type);
    }

    private static Object readGroup(String prefix, Class<?> type) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object group = constructor.newInstance();
        // Only fields with a parent name get these sibling names, so a map placed at the group's
        // own prefix does not take the group's other items as keys; with item port, property
        // prefix.port is skipped as a map key.
        Set<String> siblings = itemNames(type);
        // Superclass fields are read too, all against the same prefix.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isItem(field)) {
                    field.setAccessible(true);
                    String name = itemName(field);
                    Object value = readItem(name == null ? prefix : prefix + "." + name, field.getGenericType(),
                            field, name == null ? siblings : Set.of());
                    // When readItem finds nothing, the field keeps its initializer value.
                    if (value != ABSENT) {
                        field.set(group, value);
                    }
                }
            }
        }
        return group;
    }

    private static boolean isItem(Field field) {
        int modifiers = field.getModifiers();
        // A field needs no @ConfigItem to count; unannotated fields get a hyphenated name in
        // itemName.
        return !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isSynthetic();
    }

    /** The field's name segment, or null for {@code <<parent>>}. */
    private static String itemName(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // A missing annotation is treated like a hyphenated element name, so a field maxBodySize
        // is read as max-body-size.
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        if (name.equals(ConfigItem.PARENT)) {
            return null;
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            return StringUtil.hyphenate(field.getName());
        }
        // An explicit name is used as written and may hold dots.
        return name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
    }

    /** The first segments of every name a group holds, looking through {@code <<parent>>} groups. */
    private static Set<String> itemNames(Class<?> type) {
        Set<String> result = new HashSet<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isItem(field)) {
                    String name = itemName(field);
                    if (name != null) {
                        // Only the first segment is kept because map keys are matched one segment
                        // at a time; a name ssl.port contributes ssl.
                        result.add(name.split("\\.")[0]);
                    } else if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                        // A parent field contributes its group's names, recursively; a parent
                        // field that is not a group contributes nothing.
                        result.addAll(itemNames(field.getType()));
                    }
                }
            }
        }
        return result;
    }

    private static Object readItem(String name, Type type, Field field, Set<String> siblings)
            throws ReflectiveOperationException {
        // Groups are checked first, then maps, and everything else is read as one text value.
        Class<?> raw = raw(type);
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return readGroup(name, raw);
        }
        if (raw == Map.class) {
            // Only the value type argument is used; keys are always the String segments readMap
            // finds.
            return readMap(name, ((ParameterizedType) type).getActualTypeArguments()[1], siblings);
        }
        ConfigItem item = field == null ? null : field.getAnnotation(ConfigItem.class);
        String text = config.getConfigValue(name).getValue();
        // A default applies only when the config has no value and the field declares one, so map
        // values, read with a null field, never get defaults.
        if (text == null && item != null && !item.defaultValue().equals(ConfigItem.NO_DEFAULT)) {
            // Each expression key in the default is replaced by its config value, or by the
            // fallback written inside the expression when the key is not set.
            text = Expression.compile(item.defaultValue()).evaluate((context, builder) -> config
                    .getOptionalValue(context.getKey(), String.class).ifPresentOrElse(builder::append, context::expandDefault));
        }
        if (text != null) {
            return converter(type, field).convert(text);
        } else if (raw == Optional.class) {
            return Optional.empty();
        } else if (raw == OptionalInt.class) {
            return OptionalInt.empty();
        } else if (raw == OptionalLong.class) {
            return OptionalLong.empty();
        } else if (raw == OptionalDouble.class) {
            return OptionalDouble.empty();
        } else if (raw == List.class) {
            return new ArrayList<>();
        } else if (raw == Set.class) {
            return new HashSet<>();
        }
        return ABSENT;
    }

    /** Map keys are the segments after the prefix that lead to a name the value type holds. */
    private static Map<String, Object> readMap(String prefix, Type valueType, Set<String> siblings)
            throws ReflectiveOperationException {
        Class<?> raw = raw(valueType);
        // A null valueNames marks a value type that is not a group.
        Set<String> valueNames = raw.isAnnotationPresent(ConfigGroup.class) ? itemNames(raw) : null;
        Map<String, Object> map = new HashMap<>();
        for (String property : names) {
            if (!property.startsWith(prefix + ".")) {
                continue;
            }
            String rest = property.substring(prefix.length() + 1);
            // A key is the first segment, or a quoted segment with its quotes, so rest
            // "my.ds".jdbc.url gives key "my.ds" and after .jdbc.url.
            String key = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
            String after = rest.substring(key.length());
            // Skipped are names of sibling items, keys already read (many properties share one
            // key), group values whose next segment is not one of the group's names, and scalar
            // values with segments after the key; map values accept any depth.
            if (siblings.contains(key) || map.containsKey(key.replace("\"", ""))
                    || (valueNames != null && (after.isEmpty() || !valueNames.contains(after.substring(1).split("\\.")[0])))
                    || (raw != Map.class && valueNames == null && !after.isEmpty())) {
                continue;
            }
            // The key is stored without quotes but looked up with them, since the property names
            // keep the quotes.
            map.put(key.replace("\"", ""), readItem(prefix + "." + key, valueType, null, Set.of()));
        }
        return map;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Type type, Field field) throws ReflectiveOperationException {
        // A @ConvertWith converter wins over every other choice and is created afresh on each call
        // through its no-arg constructor.
        ConvertWith convertWith = field == null ? null : field.getAnnotation(ConvertWith.class);
        if (convertWith != null) {
            Constructor<?> constructor = convertWith.value().getDeclaredConstructor();
            constructor.setAccessible(true);
            Converter<?> converter = (Converter<?>) constructor.newInstance();
            // For an Optional field the custom converter is wrapped, so it converts the inner
            // value.
            return raw(type) == Optional.class ? Converters.newOptionalConverter(converter) : converter;
        }
        Class<?> raw = raw(type);
        if (raw == Optional.class) {
            // Element converters are found with a null field, so they come from the type alone.
            return Converters.newOptionalConverter(converter(((ParameterizedType) type).getActualTypeArguments()[0], null));
        } else if (raw == List.class || raw == Set.class) {
            Converter<?> element = converter(((ParameterizedType) type).getActualTypeArguments()[0], null);
            // The collection converter splits the text into elements and collects them into a new
            // ArrayList or HashSet.
            return raw == List.class ? Converters.newCollectionConverter(element, ArrayList::new)
                    : Converters.newCollectionConverter(element, HashSet::new);
        } else if (raw == OptionalInt.class) {
            return Converters.newOptionalIntConverter(config.requireConverter(Integer.class));
        } else if (raw == OptionalLong.class) {
            return Converters.newOptionalLongConverter(config.requireConverter(Long.class));
        } else if (raw == OptionalDouble.class) {
            return Converters.newOptionalDoubleConverter(config.requireConverter(Double.class));
        } else if (raw.isEnum()) {
            // Enums always use HyphenateEnumConverter rather than a registered converter.
            return new HyphenateEnumConverter(raw);
        }
        // requireConverter throws when no converter is registered for the type, which makes class
        // initialization fail.
        return config.requireConverter(raw);
    }

    private static Class<?> raw(Type type) {
        // Parameterized types give their raw class, and any other type must already be a Class.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
