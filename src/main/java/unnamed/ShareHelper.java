/*
 * Builds an ACTION_SEND intent for text, an optional image and an optional subject, and starts it
 * from the stored context. build fills the intent and can restrict it to one package; withTask can
 * wrap it in a chooser and adds the new-task flag when the context is not an Activity. copyText
 * puts plain text on the clipboard and needs no instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system share sheet for a text with an optional image.
 */
public class ShareHelper {

    private final Context context;

    /**
     * Each getInstance call makes a new helper; nothing is cached between calls.
     */
    private ShareHelper(Context context) {
        this.context = context;
    }

    public static ShareHelper getInstance(Context context) {
        return new ShareHelper(context);
    }

    /**
     * Shares text and, when given, an image; subject goes into EXTRA_SUBJECT. With showChooser the
     * user picks the target app every time.
     */
    public void shareTextAndImage(String text, Uri image, String subject, boolean showChooser) {
        context.startActivity(withTask(build(text, image, subject, null), showChooser, subject));
    }

    /** Shares straight to Instagram. */
    public void shareToInstagram(String text, Uri image, String subject, boolean showChooser) {
        // Limited to the Instagram package, so startActivity throws ActivityNotFoundException when
        // that app is not installed and no chooser is used.
        context.startActivity(withTask(build(text, image, subject, "com.instagram.android"), showChooser, subject));
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A device with no clipboard service returns null here, and then nothing is copied.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    private Intent build(String text, Uri image, String subject, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null subject leaves the extra out instead of sending an empty one.
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (targetPackage != null) intent.setPackage(targetPackage);
        return intent;
    }

    private Intent withTask(Intent intent, boolean showChooser, String title) {
        // The chooser uses the subject as its title, so a null subject gives a chooser with no
        // title.
        Intent out = showChooser ? Intent.createChooser(intent, title) : intent;
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) out.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return out;
    }
}
