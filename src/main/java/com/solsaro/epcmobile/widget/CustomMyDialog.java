/*
 * Builds a dialog from a single layout that holds an optional message, optional confirm and cancel
 * text buttons, and optionally a caller's view in place of the message. Callers chain Builder
 * setters, call create(), then show the result. Each create() inflates a new layout and makes a
 * new dialog from the builder's current fields, so one builder can produce several dialogs. A null
 * button text hides that button, and a null message hides the message view.
 */
package com.solsaro.epcmobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;

public class CustomMyDialog extends Dialog {

    public CustomMyDialog(Context context) {
        super(context);
    }

    public CustomMyDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String message;
        /**
         * Used only when no message is set. Otherwise create() ignores it.
         */
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Create the custom dialog
         */
        public CustomMyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With theme 0, Dialog falls back to the context's default dialog theme.
            final CustomMyDialog dialog = new CustomMyDialog(context,
                    0);
            View layout = inflater.inflate(R.layout.layout_custom_my_dialog, null);
            // A button with text but no listener is shown but does nothing when clicked. Clicks
            // never close the dialog by themselves, so a listener gets the dialog and must dismiss
            // it if needed.
            if ( positiveButtonText != null) {
                ((TextView)layout.findViewById(R.id.tv_confire)).setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.tv_confire).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Passes DialogInterface.BUTTON_POSITIVE (-1), while the cancel button
                            // passes BUTTON_NEGATIVE (-2), so one listener can serve both buttons
                            // by checking which it got.
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {// if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_confire).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if ( negativeButtonText != null) {
                ((TextView)layout.findViewById(R.id.tv_cancel)).setText(negativeButtonText);
                if ( negativeButtonClickListener != null) {
                    layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView)layout.findViewById(R.id.tv_content)).setText(message);
            } else {
                // if no message just set the visibility to GONE
                layout.findViewById(R.id.tv_content).setVisibility(View.GONE);
                // a custom content view stands where the message would be
                if (contentView != null) {
                    ((ViewGroup) layout).addView(contentView, 0);
                }
            }

            // Must come before setContentView, because a window feature cannot be requested once
            // content is set. Without a title bar, only the inflated layout shows. The layout's
            // root must be a ViewGroup for a custom view to be inserted at index 0, ahead of its
            // other children.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Kept until create(), and it takes effect only when no message is set.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;

        }


        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The string resource is read now, through the builder's context.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Text and listener are stored together, so a later call replaces both. A null
            // listener leaves the button visible but inert.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {

            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Follows the same rules as the positive button: a null text hides the cancel button at
         * create().
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
    }

}
