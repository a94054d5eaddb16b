/*
 * Shows a list of shipping-label validation messages, joined into one text block, in either an
 * alert dialog or a confirm dialog. When there are no messages, the dialog shows only the title.
 */
package com.dortevia.mobile.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.ship_labels.shippo.Message;

import java.util.List;

public class ShippoUtil {

    public static void displayValidationMessages(Context context, String title, List<Message> messages) {
        if (!Util.isEmpty(messages)) {
            Util.showAlertDialog(context, title, getMessage(messages));
        } else {
            Util.showAlertDialog(context, title);
        }
    }

    public static AlertDialog displayValidationMessages(Context context, String title, List<Message> messages, int titleId, int buttonId, DialogInterface.OnClickListener listener) {
        if (!Util.isEmpty(messages)) {
            // The caller's titleId and buttonId are used only when there are messages. The
            // fallback always uses the edit-address and cancel strings.
            return Util.showConfirmDialog(context, title, getMessage(messages), titleId, buttonId, listener);

        } else {
            return Util.showConfirmDialog(context, title, R.string.edit_address, R.string.cancel, listener);
        }
    }

    public static String getMessage(List<Message> messages) {
        StringBuilder sb = new StringBuilder();
        for (Message message : messages) {
            // Each message starts on a new line, so the result begins with a newline; sources
            // "zip" and none with texts "bad" and "check" give "\nzip: bad\ncheck".
            sb.append("\n");
            if (message.getSource() != null) {
                sb.append(message.getSource()).append(": ");
            }
            sb.append(message.getText());
        }
        return sb.toString();
    }
}
