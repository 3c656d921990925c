// Stand-in for the Play billing library's purchase flow parameters.
package android.arch.lifecycle;

public final class FlowParams {
}
