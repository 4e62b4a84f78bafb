/*
 * Indexes the JDK base module, every classpath entry and the compiled application, then drives an
 * ArC BeanProcessor over that one index. Application classes and the classes in BEANS are kept for
 * bean discovery, while the SYNTHETIC rows and each ConfigRoot-typed field of Config become
 * synthetic beans. The processor's resources and bytecode changes are written into the output
 * directory. Each written path goes into WRITTEN and then into arc-generated.lst, and the next run
 * deletes those files before indexing so old output is neither kept nor taken for application
 * code.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.inject.Singleton;

import org.jboss.jandex.ArrayType;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;

import io.quarkus.arc.processor.AnnotationsTransformer;
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.BuiltinScope;
import io.quarkus.arc.processor.BytecodeTransformer;
import io.quarkus.arc.processor.DotNames;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.HashUtil;

/**
 * Build-time generator of the bean container's contents: run by the build after compilation with the output
 * directory as its argument, it indexes the classpath and the JDK and writes the ArC beans, client proxies and the
 * {@code io.quarkus.arc.ComponentsProvider} service that {@code ArcProcessor$generateResources} loads.
 */
public class BeanGenerator {

    /** The bean classes that the extensions' build steps add; the application's own classes are beans too. */
    static final Set<String> BEANS = Set.of(
            "io.smallrye.config.inject.ConfigProducer",
            "io.quarkus.arc.runtime.LaunchModeProducer",
            "io.quarkus.arc.runtime.LoggerProducer",
            "io.quarkus.vertx.runtime.VertxProducer",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.quarkus.vertx.http.runtime.CurrentRequestProducer",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.SecurityIdentityProxy",
            "io.quarkus.security.runtime.X509IdentityProvider",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "io.quarkus.resteasy.runtime.SecurityContextFilter",
            "io.quarkus.hibernate.validator.runtime.ValidatorProvider",
            "io.quarkus.hibernate.validator.runtime.interceptor.MethodValidationInterceptor",
            "io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidationInterceptor",
            "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyContextLocaleResolver",
            "io.quarkus.agroal.runtime.DataSources",
            "io.quarkus.agroal.runtime.health.DataSourceHealthCheck",
            "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers",
            "io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorSupports",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNever",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequired",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequiresNew",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNotSupported",
            "io.quarkus.mongodb.runtime.MongoClients",
            "io.quarkus.mongodb.health.MongoHealthCheck",
            "io.quarkus.oidc.runtime.OidcAuthenticationMechanism",
            "io.quarkus.oidc.runtime.OidcJsonWebTokenProducer",
            "io.quarkus.oidc.runtime.OidcTokenCredentialProducer",
            "io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer",
            "io.quarkus.oidc.runtime.OidcIdentityProvider",
            "io.quarkus.oidc.runtime.DefaultTenantConfigResolver",
            "io.quarkus.oidc.runtime.DefaultTokenStateManager",
            "io.quarkus.oidc.runtime.OidcSessionImpl",
            "io.smallrye.jwt.auth.cdi.CommonJwtProducer",
            "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer",
            "io.smallrye.jwt.auth.cdi.JsonValueProducer",
            "io.smallrye.jwt.auth.cdi.ClaimValueProducer",
            "io.quarkus.micrometer.runtime.ClockProvider",
            "io.quarkus.micrometer.runtime.CompositeRegistryCreator",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer",
            "io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider",
            "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory",
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.registry.LivenessHealthRegistry",
            "io.smallrye.health.registry.ReadinessHealthRegistry",
            "io.smallrye.health.registry.StartupHealthRegistry",
            "io.smallrye.health.registry.WellnessHealthRegistry",
            "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
            "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider",
            "io.quarkus.jackson.runtime.ObjectMapperProducer",
            "io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer");

    /** Synthetic beans by class, scope (A, S or D), qualifier and further types; their instances come from suppliers. */
    static final String[][] SYNTHETIC = {
            { "io.quarkus.mongodb.runtime.MongoClientSupport", "S", "" },
            { "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport", "S", "" },
            { "io.quarkus.agroal.runtime.DataSourceSupport", "D", "" },
            { "io.quarkus.datasource.runtime.DataSourcesHealthSupport", "S", "" },
            { "software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder", "A", "" },
            { "io.vertx.core.Vertx", "S", "" },
            { "io.smallrye.context.SmallRyeManagedExecutor", "A", "", "org.eclipse.microprofile.context.ManagedExecutor" },
            { "io.vertx.ext.web.Router", "A", "" },
            { "java.lang.Object", "D", "io.quarkus.runtime.annotations.CommandLineArguments" },
            { "io.netty.channel.EventLoopGroup", "S", "io.quarkus.netty.MainEventLoopGroup" },
            { "io.netty.channel.EventLoopGroup", "S", "io.quarkus.netty.BossEventLoopGroup" },
            { "io.vertx.mutiny.ext.web.Router", "A", "" },
            { "org.eclipse.microprofile.openapi.OASFilter", "D", "" },
            { "io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration", "S", "" },
            { "io.quarkus.oidc.runtime.TenantConfigBean", "S", "" },
            { "io.agroal.api.AgroalDataSource", "S", "javax.enterprise.inject.Default", "javax.sql.DataSource" },
            { "io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache", "S", "",
                    "io.quarkus.oidc.TokenIntrospectionCache", "io.quarkus.oidc.UserInfoCache" } };

    /**
     * Filled by write and transform. main saves it to arc-generated.lst only after generation
     * completes, so a run that throws leaves the previous list file as it was.
     */
    private static final List<String> WRITTEN = new ArrayList<>();

    /**
     * args[0] must name the output directory; with no argument the method throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        File output = new File(args[0]);
        // The list file sits beside the output directory, not inside it. So classes never walks
        // it, and the deletions below never touch it.
        Path written = output.toPath().resolveSibling("arc-generated.lst");
        // Deleting before indexing keeps the previous run's output out of the index and out of the
        // application class set. deleteIfExists ignores entries that are already gone.
        if (Files.exists(written)) {
            for (String file : Files.readAllLines(written)) {
                Files.deleteIfExists(Path.of(file));
            }
        }
        Indexer indexer = new Indexer();
        // java.base is read from the jrt file system so that JDK types such as Object and String
        // can be resolved in the index.
        index(indexer, FileSystems.getFileSystem(URI.create("jrt:/")).getPath("modules", "java.base"));
        // Directories are indexed directly and existing files are opened as zip file systems.
        // Entries that do not exist are skipped.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Path.of(entry);
            if (Files.isDirectory(path)) {
                index(indexer, path);
            } else if (Files.exists(path)) {
                // The jar file system is closed once indexing is done; by then the Indexer has
                // read every class stream it needs.
                try (FileSystem jar = FileSystems.newFileSystem(path)) {
                    index(indexer, jar.getPath("/"));
                }
            }
        }
        Index index = indexer.complete();
        // The dotted names of the classes under the output directory. These decide which classes
        // count as application classes and are never excluded below.
        Set<String> application = classes(output.toPath());

        // The same index serves as both the bean archive index and the application index.
        BeanProcessor processor = BeanProcessor.builder()
                .setName("server")
                .setBeanArchiveIndex(index)
                .setApplicationIndex(index)
                .setApplicationClassPredicate(name -> application.contains(name.toString()))
                .addExcludeType(c -> !Modifier.isInterface(c.flags()) && !application.contains(c.name().toString())
                        && !BEANS.contains(c.name().toString()))
                .addAnnotationTransformer(new AnnotationsTransformer() {
                    @Override
                    public boolean appliesTo(org.jboss.jandex.AnnotationTarget.Kind kind) {
                        // Only class targets reach transform; methods and fields are never passed
                        // to it.
                        return kind == org.jboss.jandex.AnnotationTarget.Kind.CLASS;
                    }

                    @Override
                    public void transform(TransformationContext context) {
                        ClassInfo bean = context.getTarget().asClass();
                        // Classes in BEANS without a built-in scope get @Dependent so they are
                        // discovered as beans, and interceptors are left unchanged. Example: a
                        // BEANS class already annotated @Singleton keeps that scope and gets
                        // nothing added.
                        if (BEANS.contains(bean.name().toString()) && !BuiltinScope.isIn(context.getAnnotations())
                                && !bean.classAnnotations().stream().anyMatch(a -> a.name().equals(DotNames.INTERCEPTOR))) {
                            context.transform().add(Dependent.class).done();
                        }
                    }
                })
                .addBeanRegistrar(BeanGenerator::registerSyntheticBeans)
                .setOutput(resource -> write(resource, output))
                .setTransformUnproxyableClasses(true)
                .build();
        // Collects the bytecode changes requested by initialize, validate and generateResources;
        // transform writes them out at the end.
        List<BytecodeTransformer> transformers = new ArrayList<>();
        // These calls run in a fixed sequence: contexts, scopes and beans are registered, then the
        // by-type map and synthetic observers are set up, and then come initialization, validation
        // and resource generation.
        processor.registerCustomContexts();
        processor.registerScopes();
        processor.registerBeans();
        processor.getBeanDeployment().initBeanByTypeMap();
        processor.registerSyntheticObservers();
        processor.initialize(transformers::add, List.of());
        // The result of validate goes to processValidationErrors before any resource is generated.
        processor.processValidationErrors(processor.validate(transformers::add));
        processor.generateResources(null, new HashSet<>(), transformers::add, true);
        // Bytecode changes are written only after every phase has finished, so transformers from
        // all phases are grouped by class together.
        transform(transformers, output.toPath());
        // Saved last, so the list covers both the resources and the transformed classes of this
        // run.
        Files.write(written, WRITTEN);
    }

    /** Writes the classes that the container must change, e.g. to proxy them, into the output, ahead of their jars. */
    private static void transform(List<BytecodeTransformer> transformers, Path output) throws IOException {
        // Grouping by class name lets every transformer for one class apply within a single read
        // and write. Example: two transformers for com.example.Foo produce one Foo.class.
        Map<String, List<BytecodeTransformer>> byClass = transformers.stream()
                .collect(Collectors.groupingBy(BytecodeTransformer::getClassToTransform));
        for (Map.Entry<String, List<BytecodeTransformer>> entry : byClass.entrySet()) {
            // Example: com.example.Foo becomes com/example/Foo.class. That path is used both to
            // load the current bytes from the class path and as the target under the output.
            String file = entry.getKey().replace('.', '/') + ".class";
            ClassReader reader;
            try (InputStream in = BeanGenerator.class.getClassLoader().getResourceAsStream(file)) {
                reader = new ClassReader(in);
            }
            // Passing the reader lets ASM copy unchanged parts of the constant pool. COMPUTE_MAXS
            // recomputes max stack and locals but not frames.
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            ClassVisitor visitor = writer;
            for (BytecodeTransformer transformer : entry.getValue()) {
                // Each transformer wraps the visitor built so far, so the last one in the list
                // sees events first and the writer sees them last. Example: with T1 then T2, the
                // chain is T2, T1, writer.
                visitor = transformer.getVisitorFunction().apply(entry.getKey(), visitor);
            }
            // Flags of 0 skip nothing while reading, so debug info and frames pass through the
            // chain.
            reader.accept(visitor, 0);
            Path target = output.resolve(file);
            // Parent directories are created because a transformed library or JDK class may have
            // no package directory in the output yet.
            Files.createDirectories(target.getParent());
            Files.write(target, writer.toByteArray());
            // Recorded so that the next run deletes this class file before indexing.
            WRITTEN.add(target.toString());
        }
    }

    private static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
        for (Field field : Config.class.getFields()) {
            Class<?> root = field.getType();
            // Each such bean's creator returns the value of its static field. With Dependent
            // scope, every injection reads the field again.
            if (root.isAnnotationPresent(ConfigRoot.class)) {
                context.configure(root).types(root).scope(Dependent.class)
                        .creator(creator -> creator.returnValue(creator.readStaticField(FieldDescriptor.of(field))))
                        .done();
            }
        }
        for (String[] bean : SYNTHETIC) {
            // The qualifier text feeds the supplier key. Example: the MainEventLoopGroup row gives
            // [@io.quarkus.netty.MainEventLoopGroup], and an empty qualifier gives [].
            String qualifiers = bean[2].isEmpty() ? "[]" : "[@" + bean[2] + "]";
            // Example: io.vertx.core.Vertx with no qualifier gives io_vertx_core_Vertx_ followed
            // by the SHA-1 of []. The two EventLoopGroup rows share a class but get different keys
            // because their qualifiers differ.
            String id = bean[0].replace(".", "_") + "_" + HashUtil.sha1(qualifiers);
            DotName name = DotName.createSimple(bean[0]);
            // A maps to ApplicationScoped and S to Singleton. Any other letter, D included, maps
            // to Dependent.
            BeanConfigurator<Object> configurator = context.configure(name)
                    .scope(bean[1].equals("A") ? ApplicationScoped.class
                            : bean[1].equals("S") ? Singleton.class : Dependent.class)
                    .unremovable()
                    .creator(creator -> {
                        // The creator looks up the key above in ArcRecorder's static supplierMap
                        // and returns the result of that supplier's get. If nothing is stored
                        // under the key, get is called on null and the creation fails at run time.
                        ResultHandle suppliers = creator.readStaticField(
                                FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class));
                        ResultHandle supplier = creator.invokeInterfaceMethod(
                                MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class), suppliers,
                                creator.load(id));
                        creator.returnValue(creator.invokeInterfaceMethod(
                                MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
                    });
            if (bean[0].equals("java.lang.Object")) {
                // The command-line arguments row is typed String[] instead of Object, as both bean
                // type and provider type.
                Type args = ArrayType.create(Type.create(DotName.createSimple("java.lang.String"), Type.Kind.CLASS), 1);
                configurator.types(args).providerType(args);
            } else {
                // The bean types are the class itself plus any columns from index 3 on. Example:
                // the SmallRyeManagedExecutor row yields SmallRyeManagedExecutor and
                // ManagedExecutor, while three-column rows yield only their class.
                configurator.types(Stream.concat(Stream.of(bean[0]), Arrays.stream(bean, 3, bean.length))
                        .map(type -> Type.create(DotName.createSimple(type), Type.Kind.CLASS)).toArray(Type[]::new));
            }
            // An empty qualifier column adds no qualifier, so the bean keeps the default ones.
            if (!bean[2].isEmpty()) {
                configurator.addQualifier(DotName.createSimple(bean[2]));
            }
            if (bean[0].equals("io.smallrye.context.SmallRyeManagedExecutor")) {
                // Only the managed executor row is made a default bean, so any other bean of the
                // same types takes precedence over it.
                configurator.defaultBean();
            }
            configurator.done();
        }
    }

    /**
     * Service provider files go to META-INF/services under the output, under the resource's own
     * name. Every other resource writes itself relative to the output. Both paths are recorded in
     * WRITTEN.
     */
    private static void write(ResourceOutput.Resource resource, File output) throws IOException {
        if (resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER) {
            Path services = output.toPath().resolve("META-INF/services");
            Files.createDirectories(services);
            WRITTEN.add(Files.write(services.resolve(resource.getName()), resource.getData()).toString());
        } else {
            WRITTEN.add(resource.writeTo(output).toString());
        }
    }

    private static Set<String> classes(Path root) throws IOException {
        // Example: output/com/example/Foo.class becomes com.example.Foo. On systems with a
        // backslash separator it is replaced too, and the regex removes only a trailing .class.
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(f -> f.toString().endsWith(".class"))
                    .map(f -> root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""))
                    .collect(Collectors.toSet());
        }
    }

    private static void index(Indexer indexer, Path root) throws IOException {
        // The walk stream is closed by try-with-resources. An IOException while walking or opening
        // a file is not caught and ends main.
        try (Stream<Path> files = Files.walk(root)) {
            // module-info.class files are skipped along with every non-class file, so only
            // ordinary class files reach the Indexer.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")
                    && !f.toString().endsWith("module-info.class"))::iterator) {
                // Each input stream is closed after indexing, also when Jandex throws. Only
                // RuntimeException is caught.
                try (InputStream in = Files.newInputStream(file)) {
                    indexer.index(in);
                } catch (RuntimeException e) {
                    // a class that Jandex cannot read is left out of the index
                }
            }
        }
    }
}
