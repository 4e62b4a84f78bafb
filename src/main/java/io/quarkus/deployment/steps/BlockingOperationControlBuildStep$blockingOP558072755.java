/*
 * Puts the detector stored under proxykey53 into a one-element list and passes the list to
 * BlockingOperationRecorder.control. ApplicationImpl runs this task in its static initializer.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] instances = $quarkus$createArray();
        deploy_0(context, instances);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] instances) {
        // The capacity of 1 matches the single detector added. The list is raw, so the context
        // value goes in without any type check.
        java.util.ArrayList detectors = new java.util.ArrayList(1);
        detectors.add(context.getValue("proxykey53"));
        new io.quarkus.runtime.BlockingOperationRecorder().control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
