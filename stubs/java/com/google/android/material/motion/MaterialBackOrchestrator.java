// Stand-in for com.google.android.material.motion.MaterialBackOrchestrator (Material components, not served on
// Maven Central): only the member that the app's lambda file (TaskRunnable) names.
package com.google.android.material.motion;

public class MaterialBackOrchestrator {
    public void startListeningForBackCallbacksWithPriorityOverlay() {
    }
}
