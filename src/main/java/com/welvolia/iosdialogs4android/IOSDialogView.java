/*
 * Shows an iOS-style alert or list dialog as a full activity. show stores the DialogConfig in a
 * static field and starts this activity, and onCreate reads it to fill the title, message and
 * either two buttons or a generated item list. onCreate also publishes the instance on
 * DialogConfig.dialogView. A click runs the matching action from the config or, when there is
 * none, dismisses. dismiss and outside taps both go through onBackPressed, which fades the
 * backdrop out and then calls itself again with dismissing set, so the activity finishes without a
 * transition.
 */
package com.welvolia.iosdialogs4android;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class IOSDialogView extends AppCompatActivity implements View.OnClickListener {


    /**
     * This is static so show can hand it to the new activity. Every instance reads the latest
     * config. It is null in a new process that restores the dialog, and onCreate then closes it.
     */
    private static DialogConfig config;
    private Context context;
    /**
     * Pixels per dp. It sizes the generated dividers and item rows.
     */
    float density;
    private View card, backdrop, buttonDivider;
    private TextView titleView, messageView, primaryButton, secondaryButton;
    private LinearLayout buttonLayout, itemLayout;
    /**
     * Set only when the fade-out ends, so the recursive onBackPressed call takes the finish
     * branch.
     */
    private boolean dismissing;

    protected static void show(Context context, final DialogConfig config) {
        IOSDialogView.config = config;
        // NEW_TASK is needed because the context may not be an activity. The static field is
        // written first so the started instance reads this config.
        context.startActivity(new Intent(context, IOSDialogView.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBackPressed() {

        // finish right away once the fade-out is done or when animations are off
        if (dismissing || !config.isAnimated()) {
            // Transitions are cleared before and after finish so no system animation replaces the
            // custom fade.
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        // Only the backdrop fades, over 200 ms with acceleration. The card is not animated on the
        // way out.
        backdrop.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismissing = true;
                onBackPressed();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).setInterpolator(new AccelerateInterpolator()).start();
    }

    @Override
    public void onClick(View view) {
        // A supplied action replaces the default dismiss. It receives the config and must close
        // the dialog itself if that is wanted.
        if (view.getId() == R.id.primary_button) {
            if (config.getPositiveAction() != null)
                config.getPositiveAction().perform(config);
            else
                dismiss();
        } else if (view.getId() == R.id.secondary_button) {
            if (config.getNegativeAction() != null)
                config.getNegativeAction().perform(config);
            else
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the entry transition is suppressed.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // A null config means nothing can be shown, so the activity closes at once.
        if (config == null) {
            finish();
            return;
        }
        setContentView(R.layout.ios_dialog_view);
        context = this;
        // For example, a density of 2.625 gives 3 px dividers through Math.round and 126 px rows
        // through the int cast.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getResources().getDisplayMetrics());

        card = findViewById(R.id.card);
        backdrop = findViewById(R.id.backdrop);

        buttonDivider = findViewById(R.id.button_divider);

        titleView = findViewById(R.id.title_view);
        messageView = findViewById(R.id.message_view);

        secondaryButton = findViewById(R.id.secondary_button);
        primaryButton = findViewById(R.id.primary_button);

        buttonLayout = findViewById(R.id.button_layout);
        itemLayout = findViewById(R.id.item_layout);

        DialogConfig.dialogView = this;

        // The card shrinks from 1.4 to full size in 300 ms while the backdrop fades in over 400
        // ms.
        if (config.isAnimated()) {
            card.setScaleX(1.4F);
            card.setScaleY(1.4F);
            backdrop.setAlpha(0);
            backdrop.animate().alpha(1).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
            card.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
        }

        if (config.getTitle() != null) {
            titleView.setText(config.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (config.getMessage() != null) {
            messageView.setText(config.getMessage());
        } else {
            // The message view stays in the layout with empty text, unlike the title, which is
            // removed.
            messageView.setText("");
        }
        if (!config.isList()) {
            buttonLayout.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
            primaryButton.setText(config.getPositiveText() != null ? config.getPositiveText() : "Ok");

            if (config.getNegativeText() != null) {
                secondaryButton.setText(config.getNegativeText());
            } else {
                // With no negative text, the secondary button stays in place, empty, and only its
                // divider is hidden.
                secondaryButton.setText("");
                buttonDivider.setVisibility(View.GONE);
            }

            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
        } else {
            buttonLayout.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);

            // With no items, the list area keeps whatever children the layout already holds.
            // Otherwise those children are cleared before the items are built.
            if (config.getItems() == null || config.getItems().isEmpty()) {
                return;
            } else {
                itemLayout.removeAllViews();
            }

            for (final DialogItem item : config.getItems()) {
                // Each item is preceded by a 1 dp divider, so n items add 2n children.
                LinearLayout divider = new LinearLayout(context);
                divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(1F * density)));
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));

                itemLayout.addView(divider);

                TextView textView = new TextView(context);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48F * density)));
                textView.setBackgroundResource(R.drawable.item_background);
                textView.setClickable(true);
                textView.setText(item.getTitle());
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setShadowLayer(1, 1, 1, ContextCompat.getColor(context, R.color.text_shadow));
                // style 2 gets the highlighted text colour
                textView.setTextColor(ContextCompat.getColor(context, item.getStyle() == 2 ? R.color.item_text_danger : R.color.item_text));

                if (item.isBold()) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item action receives both the config and the tapped item.
                        if (config.getItemAction() != null)
                            config.getItemAction().perform(config, item);
                        else
                            dismiss();
                    }
                });

                itemLayout.addView(textView);
            }

        }

    }

    public void onOutsideClick(View v) {
        // Taps outside are ignored unless the dialog is cancelable. Any outside action runs first,
        // and the dialog is then dismissed in every case.
        if (config.isCancelable()) {
            if (config.getOutsideAction() != null)
                config.getOutsideAction().perform(config);

            onBackPressed();
        }
    }

    /**
     * Shares onBackPressed's animated close, so it respects the animation setting.
     */
    public void dismiss() {
        onBackPressed();
    }
}
