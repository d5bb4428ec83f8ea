/*
 * Consent dialog that back and outside taps cannot close, so the user must press one of its two
 * buttons. Agreeing calls listener.onAgree with "1" and declining calls listener.cancel, and both
 * then close the dialog. setListener must run before either tap, because listener is used without
 * a null check. The hint text gets two tappable, black, non-underlined spans over the bracketed
 * titles, and each span opens HttpPrivacy2Activity42 with its own type.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.activity.HttpPrivacy2Activity42;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.mapkit.ClickThrottle;

public class DialogPrivacy272 extends AbsBaseCircleDialog {
    public PrivacyListener listener;


    private void onAgreeClick(View view) {
        listener.onAgree("1");
        dismiss();
    }

    public static DialogPrivacy272 create() {
        DialogPrivacy272 dialog = new DialogPrivacy272();
        // Together these block both dismissal routes, leaving the buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_privacy_272, parent, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(this::onAgreeClick);



        TextView tv = view.findViewById(R.id.tv_hint);
        // The span ranges come from searching this exact text, so a title changed here but not in
        // its pattern loses its link.
        String txt = "欢迎您的使用，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议。";
        SpannableString ss = new SpannableString(txt);
        // The patterns hold no regex metacharacters, so they match the titles literally, and the
        // spans cover the brackets too.
        Pattern pattern = Pattern.compile("《用户协议》");
        Pattern pattern2 = Pattern.compile("《隐私政策》");
        Matcher matcher = pattern.matcher(txt);
        Matcher matcher2 = pattern2.matcher(txt);
        // The second span is applied only inside this block, and the text and movement method are
        // set only when the first title is found; otherwise the layout's own text stays.
        if (matcher.find()) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // ClickThrottle.canClick gates rapid repeat taps; type 1 opens the page for
                    // the first link.
                    if (ClickThrottle.canClick()) {
                        HttpPrivacy2Activity42.startIntent(context, 1);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // This removes the default link underline; the colour comes from the
                    // ForegroundColorSpan instead.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if(matcher2.find()){
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (ClickThrottle.canClick()) {
                            // Type 2 opens the page for the second link.
                            HttpPrivacy2Activity42.startIntent(context, 2);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(ss);
            // LinkMovementMethod routes touches on the TextView to its ClickableSpans; without it
            // the links would not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    /**
     * Here onAgree always receives "1".
     */
    public interface PrivacyListener {
        void onAgree(String type);

        void cancel();
    }

}
