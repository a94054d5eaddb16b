package com.dortevia.mobile.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.Sortable;
import com.dortevia.mobile.objects.general.SortConst;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.response.PrintReportResponse;
import com.dortevia.mobile.objects.setup.CountryConst;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * General helpers: dates, dialogs and messages, empty checks, pictures, printing and pending intents.
 */
public class Util {

    /** Request code of the camera intent started by {@link #takePicture(Activity, String)}. */
    private static final int TAKE_PICTURE_REQUEST_CODE = 1888;

    private static final String DEFAULT_SHORT_DATE_FORMAT = "MM/dd/yyyy";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String[] DATE_PARSE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", DATE_FORMAT};

    /** The short date format of the server (system property DateFormatShort / EVNT ShortDate). */
    private static String shortDateFormat = DEFAULT_SHORT_DATE_FORMAT;

    private Util() {
    }

    //region Dates

    /**
     * Sets the short date format used to show and read dates, from the server's system property.
     *
     * @param dateFormat a date pattern such as "MM/dd/yyyy"; an empty or invalid pattern is ignored
     */
    public static void init(String dateFormat) {
        if (isEmpty(dateFormat)) {
            return;
        }
        try {
            new SimpleDateFormat(dateFormat, Locale.US);
            shortDateFormat = dateFormat;
        } catch (IllegalArgumentException e) {
            // keep the current format
        }
    }

    /**
     * @return the date in the short date format, or null for no date
     */
    public static String formatShortDate(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(shortDateFormat, Locale.US).format(date);
    }

    /**
     * @return the date in the short date format, or null when the text is not such a date
     */
    public static Date parseShortDate(String value) {
        return parseExact(value, shortDateFormat);
    }

    /**
     * @return the date as yyyy-MM-dd (the form sent to the server and used to sort), or null for no date
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * @return the date as yyyy-MM-dd between two wrap strings (e.g. quotes for JSON), or "null" for no date
     */
    public static String formatDate(Date date, String wrap) {
        if (date == null) {
            return "null";
        }
        return wrap + formatDate(date) + wrap;
    }

    /**
     * @return the date as yyyyMMdd_HHmmss, for file names
     */
    public static String formatDateFile(Date date) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
    }

    /**
     * @return the card expiration date as MM/yy, or an empty string for no date
     */
    public static String formatExpirationDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MM/yy", Locale.US).format(date);
    }

    /**
     * Reads a date in the ISO or database form (yyyy-MM-dd, with or without a time).
     *
     * @return the date, or null when the text is not such a date
     */
    public static Date parseDate(String value) {
        if (value == null || !value.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return null;
        }
        for (String format : DATE_PARSE_FORMATS) {
            Date date = parseExact(value.trim(), format);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * Reads a database date (yyyy-MM-dd; a time after it is ignored).
     *
     * @return the date, or null when the text is not such a date
     */
    public static Date parseSqlDate(String value) {
        if (isEmpty(value)) {
            return null;
        }
        String datePart = value.trim().split("[ T]")[0];
        return parseExact(datePart, DATE_FORMAT);
    }

    /**
     * Reads a date typed by the user or stored by the app: the short date format, then the ISO and database forms.
     *
     * @return the date, or null when the text is no date
     */
    public static Date getDateFromString(Context context, String value) {
        if (isEmpty(value)) {
            return null;
        }
        Date date = parseShortDate(value);
        if (date == null) {
            date = parseDate(value);
        }
        return date;
    }

    private static Date parseExact(String value, String format) {
        if (isEmpty(value)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        dateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = dateFormat.parse(value.trim(), position);
        if (date == null || position.getIndex() != value.trim().length()) {
            return null;
        }
        return date;
    }
    //endregion

    //region Empty checks and text

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Removes the double quotes around a CSV value and turns its doubled quotes back into single ones.
     */
    public static String stripSurroundingQuotes(String value) {
        if (value == null || value.length() < 2 || value.charAt(0) != '"' || value.charAt(value.length() - 1) != '"') {
            return value;
        }
        return value.substring(1, value.length() - 1).replace("\"\"", "\"");
    }

    /**
     * Wraps a value in double quotes for a CSV row, doubling the quotes inside it.
     */
    public static String csvWrap(String value) {
        if (value == null) {
            return "\"\"";
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    /**
     * Splits the text at the first occurrence of the delimiter.
     *
     * @return the text before and the text after the delimiter (the whole text and "" when it has none)
     */
    public static String[] splitOnFirst(String value, char delimiter) {
        int index = value.indexOf(delimiter);
        if (index < 0) {
            return new String[]{value, ""};
        }
        return new String[]{value.substring(0, index), value.substring(index + 1)};
    }

    /**
     * @return the text with the first letter of every word in upper case and the others in lower case
     */
    public static String capitalizeLine(String line) {
        if (isEmpty(line)) {
            return line;
        }
        StringBuilder sb = new StringBuilder(line.length());
        boolean wordStart = true;
        for (char c : line.toCharArray()) {
            if (Character.isWhitespace(c)) {
                wordStart = true;
                sb.append(c);
            } else {
                sb.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
                wordStart = false;
            }
        }
        return sb.toString();
    }

    /**
     * Adds one to the last number in the text, keeping its width ("SN009" gives "SN010");
     * a text without a number gets "1" appended.
     */
    public static String incrementStr(String value) {
        if (value == null) {
            return "1";
        }
        int end = value.length();
        while (end > 0 && !Character.isDigit(value.charAt(end - 1))) {
            end--;
        }
        if (end == 0) {
            return value + "1";
        }
        int start = end;
        while (start > 0 && Character.isDigit(value.charAt(start - 1))) {
            start--;
        }
        String digits = value.substring(start, end);
        StringBuilder number = new StringBuilder(new BigInteger(digits).add(BigInteger.ONE).toString());
        while (number.length() < digits.length()) {
            number.insert(0, '0');
        }
        return value.substring(0, start) + number + value.substring(end);
    }

    /**
     * @return whether the text is an amount of money (an optional currency symbol, grouping and decimals)
     */
    public static boolean isMoney(String value) {
        if (isEmpty(value)) {
            return false;
        }
        String plain = value.trim().replaceAll("[\\s,]", "");
        if (plain.startsWith("(") && plain.endsWith(")")) {
            plain = plain.substring(1, plain.length() - 1);
        }
        plain = plain.replaceFirst("^-", "").replaceFirst("^[^0-9.]+", "");
        try {
            new BigDecimal(plain);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    //endregion

    //region Sorting

    /**
     * Sorts the rows of a list on one of their columns ({@link Sortable#getColumn1} ...), ascending or descending.
     * Numeric columns sort by number when both values are numbers.
     */
    public static <T extends Sortable> void sort(List<T> list, SortConst sortConst) {
        if (isEmpty(list) || sortConst == null) {
            return;
        }
        final int column;
        final boolean ascending;
        switch (sortConst) {
            case COL_1_DESC: column = 1; ascending = false; break;
            case COL_2_ASC: column = 2; ascending = true; break;
            case COL_2_DESC: column = 2; ascending = false; break;
            case COL_3_ASC: column = 3; ascending = true; break;
            case COL_3_DESC: column = 3; ascending = false; break;
            case COL_4_ASC: column = 4; ascending = true; break;
            case COL_4_DESC: column = 4; ascending = false; break;
            default: column = 1; ascending = true; break;
        }
        Comparator<T> comparator = (o1, o2) -> compareColumns(getColumn(o1, column), getColumn(o2, column));
        Collections.sort(list, ascending ? comparator : comparator.reversed());
    }

    private static Column getColumn(Sortable sortable, int column) {
        if (sortable == null) {
            return null;
        }
        switch (column) {
            case 2: return sortable.getColumn2(null);
            case 3: return sortable.getColumn3(null);
            case 4: return sortable.getColumn4(null);
            default: return sortable.getColumn1(null);
        }
    }

    private static int compareColumns(Column c1, Column c2) {
        String v1 = c1 == null ? null : c1.getValue();
        String v2 = c2 == null ? null : c2.getValue();
        if (v1 == null || v2 == null) {
            return v1 == null ? (v2 == null ? 0 : -1) : 1;
        }
        if (c1.isNumeric()) {
            try {
                return new BigDecimal(v1.trim()).compareTo(new BigDecimal(v2.trim()));
            } catch (NumberFormatException e) {
                // not both numbers: compare as text
            }
        }
        return v1.compareToIgnoreCase(v2);
    }
    //endregion

    //region Money and country

    /**
     * @return the home-currency amount in the order's currency (amount times the currency rate)
     */
    public static Money convertFromHomeCurrency(Money amount, double currencyRate) {
        if (amount == null) {
            return null;
        }
        return amount.multiply(currencyRate);
    }

    /**
     * @return the amount in the order's currency converted to the home currency (amount divided by the currency rate)
     */
    public static Money convertToHomeCurrency(Money amount, double currencyRate) {
        if (amount == null || currencyRate == 0) {
            return amount;
        }
        return amount.divide(currencyRate);
    }

    /**
     * @return whether the company's home country (server property HomeCountry) is the United States
     */
    public static boolean isUs(Context context) {
        return isHomeCountry(context, "US");
    }

    /**
     * @return whether the company's home country (server property HomeCountry) is Australia
     */
    public static boolean isAu(Context context) {
        return isHomeCountry(context, "AU");
    }

    private static boolean isHomeCountry(Context context, String countryCode) {
        if (context == null) {
            return false;
        }
        CountryConst country = CountryConst.getConstant(
                FishbowlSettings.getInt(context, FishbowlSettings.FishbowlPref.KEY_HOME_COUNTRY));
        return country != null && countryCode.equalsIgnoreCase(country.getCode());
    }
    //endregion

    //region Dialogs and messages

    /**
     * Shows a short message (a toast).
     */
    public static void showMessage(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, int messageId) {
        if (context == null) {
            return;
        }
        showMessage(context, context.getString(messageId));
    }

    /**
     * Shows a message in a dialog with an OK button.
     */
    public static AlertDialog showAlertDialog(Context context, String message) {
        return showAlertDialog(context, null, message);
    }

    public static AlertDialog showAlertDialog(Context context, int messageId) {
        if (context == null) {
            return null;
        }
        return showAlertDialog(context, null, context.getString(messageId));
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message) {
        if (context == null) {
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows a titled message (e.g. a note) in a dialog with an OK button; the message may be HTML.
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, boolean isHtml) {
        if (context == null) {
            return null;
        }
        CharSequence text = isHtml && message != null ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : message;
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows HTML (e.g. the release notes) in a dialog with an OK button.
     */
    public static AlertDialog showWebViewDialog(Context context, String title, String html) {
        if (context == null) {
            return null;
        }
        WebView webView = new WebView(context);
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Shows the picture of a part in a dialog (a message when it has none).
     */
    public static AlertDialog showImage(Context context, Part part) {
        if (context == null || part == null) {
            return null;
        }
        Bitmap bitmap = part.getImageBitmap();
        if (bitmap == null) {
            showMessage(context, "No picture for " + part.getNum());
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        return new MaterialAlertDialogBuilder(context)
                .setTitle(part.getNum())
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks for a confirmation. The listener gets {@link DialogInterface#BUTTON_POSITIVE} or
     * {@link DialogInterface#BUTTON_NEGATIVE}.
     */
    public static AlertDialog showConfirmDialog(Context context, int messageId, int positiveId, int negativeId,
                                               DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        return showConfirmDialog(context, null, context.getString(messageId), positiveId, negativeId, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String message, int positiveId, int negativeId,
                                               DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, null, message, positiveId, negativeId, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, int positiveId,
                                               int negativeId, DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveId, listener)
                .setNegativeButton(negativeId, listener)
                .show();
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positive,
                                               String negative, DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .show();
    }

    /** A confirmation with one button: the listener gets {@link DialogInterface#BUTTON_POSITIVE}. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, int positiveId,
                                               DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveId, listener)
                .show();
    }

    /**
     * Asks for a confirmation with a third (neutral) choice; the listener also gets
     * {@link DialogInterface#BUTTON_NEUTRAL}.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, int positiveId,
                                               int negativeId, int neutralId,
                                               DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveId, listener)
                .setNegativeButton(negativeId, listener)
                .setNeutralButton(neutralId, listener)
                .show();
    }
    //endregion

    //region Views

    public static int convertDpToPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static void hideKeyboardFrom(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Moves the focus from the view to the next view in the direction ({@link View#FOCUS_DOWN},
     * {@link View#FOCUS_FORWARD}, {@link View#FOCUS_BACKWARD} ...).
     */
    public static void moveFocus(View view, int direction) {
        if (view == null) {
            return;
        }
        View next = view.focusSearch(direction);
        if (next != null) {
            next.requestFocus();
        }
    }

    /**
     * Shows the error on the text view (no error when null).
     */
    public static void setError(String error, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setError(error);
        if (error != null) {
            textView.requestFocus();
        }
    }

    /**
     * Puts a drawable (a vector, loaded through AppCompat) on one side of the text view.
     *
     * @param position the side, as an index of {@link TextView#getCompoundDrawables()}: 0 left, 1 top, 2 right, 3 bottom
     * @return the drawable
     */
    public static Drawable setVectorForPreLollipop(TextView textView, int drawableId, Context context, int position) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        Drawable[] drawables = textView.getCompoundDrawables();
        if (position >= 0 && position < drawables.length) {
            drawables[position] = drawable;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        return drawable;
    }

    /**
     * Plays an animation (e.g. expand or collapse) on the view and leaves it with the visibility.
     */
    public static void animate(Context context, View view, int animationId, int visibility) {
        Animation animation = AnimationUtils.loadAnimation(context, animationId);
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
            return;
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
    //endregion

    //region Pictures

    /**
     * Starts the camera to take a picture into a new file; the result comes to the activity's
     * onActivityResult with {@link #TAKE_PICTURE_REQUEST_CODE}.
     *
     * @return the path of the picture file, or null when the camera cannot be started
     */
    public static String takePicture(Activity activity, String tag) {
        File file = createPictureFile(activity, tag);
        Intent intent = getTakePictureIntent(activity, file);
        if (intent == null) {
            return null;
        }
        try {
            activity.startActivityForResult(intent, TAKE_PICTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            showMessage(activity, "No camera app found");
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Starts the camera from a fragment; the result comes to the fragment's onActivityResult.
     *
     * @return the path of the picture file, or null when the camera cannot be started
     */
    public static String takePicture(Fragment fragment, String tag) {
        Context context = fragment.getContext();
        File file = createPictureFile(context, tag);
        Intent intent = getTakePictureIntent(context, file);
        if (intent == null) {
            return null;
        }
        try {
            fragment.startActivityForResult(intent, TAKE_PICTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            showMessage(context, "No camera app found");
            return null;
        }
        return file.getAbsolutePath();
    }

    private static File createPictureFile(Context context, String tag) {
        if (context == null) {
            return null;
        }
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = context.getCacheDir();
        }
        try {
            return File.createTempFile(tag + "_" + formatDateFile(new Date()) + "_", ".jpg", directory);
        } catch (IOException e) {
            return null;
        }
    }

    private static Intent getTakePictureIntent(Context context, File file) {
        if (file == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * @return a content URI of the app's file provider (authority: the package name + ".fileprovider") for the file
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * @return an intent that opens the PDF file in a viewer
     */
    public static Intent getViewPdfIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Turns the bitmap upright according to the orientation stored in the picture file.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, String imageFilePath) {
        if (bitmap == null || imageFilePath == null) {
            return bitmap;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(imageFilePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: degrees = 0; break;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @return the largest power of two sample size that keeps the decoded image at least the requested size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Saves the bitmap as a JPEG file in the cache.
     *
     * @return the path of the file, or null when there is no bitmap or it cannot be saved
     */
    public static String saveBitmapToTempStorage(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        try {
            File file = File.createTempFile("image", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
    //endregion

    //region Printing and intents

    /**
     * Prints a report. When the server returned the report as a PDF (printing from the device), it is sent to
     * the Android print framework; otherwise the server has printed it.
     *
     * @return whether the report was printed or sent to the printer
     */
    public static boolean printPdf(Context context, PrintReportResponse response) {
        if (context == null || response == null) {
            return false;
        }
        String pdf = response.getPdf();
        if (isEmpty(pdf)) {
            return true;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(pdf, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // no activity to print from: a PDF viewer shows it
            File file = new File(context.getCacheDir(), "Report_" + formatDateFile(new Date()) + ".pdf");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
                context.startActivity(getViewPdfIntent(context, file).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            } catch (IOException | ActivityNotFoundException e) {
                return false;
            }
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return false;
        }
        String jobName = "Report_" + formatDateFile(new Date());
        printManager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    out.write(bytes);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
        return true;
    }

    public static PendingIntent getBroadCastPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
    //endregion
}
