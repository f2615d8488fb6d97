/*
 * When the calculate button is pressed, computes a body mass index from height in centimetres and
 * weight in kilograms and shows it in a green HTML span. It then picks a high, low or normal label
 * with matching advice and fades in the two result bars. The cancel button resets both fields to
 * "0" and hides the bars, and empty or zero input on calculate also just hides them. The chart
 * image is chosen by locale when the view is created.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.object.Member;

public class Fragment_BMI extends Fragment {
	double bmidouble = 0;
	String bmiresult = "";

	TextView tv_bmi_range;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_bmi, container, false);
		TrackingUtil.sendGAScreens(getActivity(), "Health Test");
		Manager_ActionBar.refreshActionbarTitleWithNonList(getActivity());
		final EditText et_height = (EditText) view.findViewById(R.id.et_height);
		final EditText et_weight = (EditText) view.findViewById(R.id.et_weight);
		ImageView iv_bmi = (ImageView) view.findViewById(R.id.iv_bmi);
		tv_bmi_range = (TextView) view.findViewById(R.id.tv_bmi_range);

		// Any locale containing "zh" gets the Chinese chart, and every other locale gets the
		// English one.
		if (Member.locale.contains("zh"))
			iv_bmi.setImageResource(R.drawable.bmi_result_zh);
		else
			iv_bmi.setImageResource(R.drawable.bmi_result_en);

		Button bmicancel = (Button) view.findViewById(R.id.bmicancel);
		Button bmicommd = (Button) view.findViewById(R.id.bmicommd);
		final RelativeLayout rl_regbar_1 = (RelativeLayout) view.findViewById(R.id.rl_bmi_regbar_1);
		final RelativeLayout rl_regbar_2 = (RelativeLayout) view.findViewById(R.id.rl_bmi_regbar_2);
		final TextView tv_selected_bmi_range = (TextView) view.findViewById(R.id.tv_selected_bmi_range);
		final TextView tv_result_bmi_advice = (TextView) view.findViewById(R.id.tv_result_bmi_advice);
		bmicancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				et_height.setText("0");
				et_weight.setText("0");
				rl_regbar_1.setVisibility(View.GONE);
				rl_regbar_2.setVisibility(View.GONE);
			}
		});
		bmicommd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String temp_h, temp_w;
				temp_h = et_height.getText().toString();
				temp_w = et_weight.getText().toString();
				// The length checks come first, so the short-circuit stops before Double.valueOf
				// is given an empty string.
				if (temp_h.length() == 0 || temp_w.length() == 0 || Double.valueOf(temp_h) == 0 || Double.valueOf(temp_w) == 0) {
					rl_regbar_1.setVisibility(View.GONE);
					rl_regbar_2.setVisibility(View.GONE);
				} else {
					// Height is converted to metres and squared. For example, 170 cm and 65 kg
					// give 1.7 × 1.7 = 2.89, and 65 / 2.89 ≈ 22.49.
					bmidouble = Double.valueOf(temp_w) / Double.valueOf((Double.valueOf(temp_h) * 0.01 * Double.valueOf(temp_h) * 0.01));
					final Spanned htmlstext = Html.fromHtml(getString(R.string.result_bmi)
							+ "<font size='10' color='#00FF00'>"
							+ "<bold>" + Member.getDoubleDigitFormat().format(bmidouble) + "</bold>"
							+ "</font>");
					tv_selected_bmi_range.setText(htmlstext);
					// Above 24 is high and below 18.5 is low. Both bounds count as normal, so 24.0
					// and 18.5 read as normal, as does the 22.49 example.
					if (bmidouble > 24) {
						tv_bmi_range.setText(getString(R.string.bmi_high));
						tv_result_bmi_advice.setText(getString(R.string.bmi_high_advice));
					}
					else if (bmidouble < 18.5) {
						tv_bmi_range.setText(getString(R.string.bmi_low));
						tv_result_bmi_advice.setText(getString(R.string.bmi_low_advice));
					}
					else {
						tv_bmi_range.setText(getString(R.string.bmi_normal));
						tv_result_bmi_advice.setText(getString(R.string.bmi_normal_advice));
					}

					// One animation instance is loaded and started on both bars so they fade in
					// together.
					Animation fadein = AnimationUtils.loadAnimation(getActivity(), R.anim.bmi_regbar_fadein);
					rl_regbar_1.setVisibility(View.VISIBLE);
					rl_regbar_2.setVisibility(View.VISIBLE);
					rl_regbar_1.startAnimation(fadein);
					rl_regbar_2.startAnimation(fadein);
				}
			}
		});

		LoadingDialog.endDA();
		return view;
	}
}
