/*
 * Starts the bean container at startup and initializes it with one value taken from the shared
 * context. deploy_0 first stores the container under proxykey281. It then reads it back as an
 * ArcContainer and passes it, with a one-element list, to initBeanContainer, storing that result
 * under proxykey283.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources686947423 implements io.quarkus.runtime.StartupTask {

    public ArcProcessor$generateResources686947423() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
	// Any throwable, checked ones included, leaves deploy_0 unwrapped through rethrow$, so neither
	// deploy_0 nor deploy needs a throws clause.
	try {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey281", recorder.getContainer(((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"))));
        java.util.ArrayList list = new java.util.ArrayList(1);

        list.add(context.getValue("proxykey246"));
        context.putValue("proxykey283", recorder.initBeanContainer(((io.quarkus.arc.ArcContainer) context.getValue("proxykey281")), list));
	} catch (Throwable t) { throw rethrow$(t); }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T{
        throw (T)t;
    }

}
