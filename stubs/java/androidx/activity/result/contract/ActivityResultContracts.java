// Stand-in for androidx.activity.result.contract.ActivityResultContracts (not served on Maven Central): the
// two contracts the app uses: start an Intent for an ActivityResult, and pick content of a MIME type.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

/**
 * This stub holds only these two contracts; the library class has many more.
 */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        public StartActivityForResult() {
        }

        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }

    /** Input: a MIME type such as "application/pdf"; output: the picked content's Uri, or null. */
    public static class GetContent extends ActivityResultContract<String, Uri> {
        public GetContent() {
        }

        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(input);
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return null;
            }
            return intent.getData();
        }
    }
}
