/*
 * Groups thin static wrappers over Android platform APIs: line-break config, alarm vibration
 * attributes, BoringLayout measuring and creation, editor bounds info, back-callback casting and
 * typed parcelable reads from Intents and Bundles. Each method forwards its arguments to one
 * platform call, so callers reach these APIs through one class.
 */
package app.textfield;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationAttributes;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class ApiCompat {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static VibrationAttributes createAlarmVibrationAttributes() {
        // Builds attributes tagged with the alarm usage.
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ALARM);
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        // Fixed arguments: fallback line spacing is on and no metrics object is reused, so a fresh
        // Metrics comes back, or null when the text cannot be laid out as boring.
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Line spacing is fixed at multiplier 1.0 and extra 0.0, and fallback line spacing is on,
        // matching isBoring above.
        return new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object obj) {
        // Unchecked cast; an argument of another type throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    public static Object getCreateCredentialResponse(Intent intent, Class clazz) {
        // The typed getParcelableExtra returns null when the extra is absent; the four credential
        // getters below follow this pattern with other keys.
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", clazz);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Reads the profile picture Uri stored in the Bundle under this key, or null when the key
        // is missing.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static Object getGetCredentialResponse(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", clazz);
    }

    public static Object getBeginGetCredentialResponse(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", clazz);
    }

    public static Object getCreateCredentialException(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", clazz);
    }

    public static Object getGetCredentialException(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", clazz);
    }
}
