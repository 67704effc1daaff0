/*
 * Drives the home-screen receivables card: a ring chart plus amount rows for the total,
 * fast-fundable and past-due sums and an open-invoice count. After bindToUi stores the binding,
 * bindData caches the four values, then rebuilds the chart (unless told to wait), refreshes the
 * text rows and decides whether the card shows at all. generateGraph reads those cached fields and
 * can run again later, animated, through hasAnimatedFundsGraphIfOnView. A pre-draw listener
 * shrinks the amount text until each label fits its share of the chart width. Both click targets
 * open the same tab and log the same analytics event.
 */
package com.evdedor.android.home.controllers;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.evdedor.android.R;
import com.evdedor.android.databinding.HomeFragmentMyReceivablesCardBinding;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.utils.LayoutUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyReceivablesCardController extends HomeCardController {

    HomeFragmentMyReceivablesCardBinding binding;

    /**
     * Largest share of the chart width each amount label may take before scaleTextToFitGraph
     * shrinks the text; for example 0.5 lets the total label use up to half of a 400px chart,
     * 200px.
     */
    final double TOTAL_RATIO = .5;
    final double FAST_FUNDS_RATIO = .6;
    final double PAST_DUE_RATIO = .35;
    /**
     * Caps the shrink loop; because the loop test is count <= SCALE_ATTEMPTS, up to six passes
     * run.
     */
    final int SCALE_ATTEMPTS = 5;
    /**
     * The chart runs from 0 to this value, so every series value is a percentage of the total.
     */
    final int GRAPH_MAX_VALUE_PERCENT = 100;
    final int TOTAL_SERIES_ANIMATION_DURATION_MS = 2000;
    final int TOTAL_SERIES_ANIMATION_DELAY_MS = 300;
    final int FAST_FUND_SERIES_ANIMATION_DELAY_MS = 2250;
    final int PAST_DUE_SERIES_ANIMATION_DELAY_MS = 2250;
    /**
     * Cached by bindData and read by generateGraph and setUpText, so bindData must run before
     * either one.
     */
    double totalAmount = 0;
    double fastFundableAmount = 0;
    double pastDueAmount = 0;
    int numberOfOpenInvoices = 0;
    /**
     * Returns true so the pending draw goes ahead after the text has been resized.
     */
    final ViewTreeObserver.OnPreDrawListener scaleTextListener = () -> {
        scaleTextToFitGraph();
        return true;
    };

    public MyReceivablesCardController(Fragment fragment) {
        super(fragment);
    }

    /**
     * Must run before bindData, since every other method reads the stored binding.
     */
    public void bindToUi(HomeFragmentMyReceivablesCardBinding binding) {
        super.bindToUi(binding.getRoot());
        this.binding = binding;

        binding.homeMyReceivablesMyFundsButton.setOnClickListener(view -> myFundsClickHandler());
        this.binding.homeMyReceivablesGraph.setOnClickListener(view -> goToFundsInvoiced());
    }

    //Flag to control preemptive drawing of the graph
    public void bindData(double totalAmount, double fastFundableAmount, double pastDueAmount, int numberOfOpenInvoices, boolean preemptive) {
        // The amounts are cached first because generateGraph and setUpText read these fields, not
        // parameters.
        this.totalAmount = totalAmount;
        this.fastFundableAmount = fastFundableAmount;
        this.pastDueAmount = pastDueAmount;
        this.numberOfOpenInvoices = numberOfOpenInvoices;

        // Removing before adding keeps repeated bindData calls from stacking copies of the same
        // listener, which would otherwise rescale once per copy on every draw.
        binding.homeMyReceivablesGraph.getViewTreeObserver().removeOnPreDrawListener(scaleTextListener);
        binding.homeMyReceivablesGraph.getViewTreeObserver().addOnPreDrawListener(scaleTextListener);

        // When preemptive is true the chart is left as it was, so a later generateGraph call (for
        // example through hasAnimatedFundsGraphIfOnView) has to draw it.
        if (!preemptive) {
            generateGraph(false);
        }
        setUpText();
        // Any nonzero amount, negative ones included, keeps the card visible; only three zeros
        // hide it.
        setShowCard((totalAmount != 0 || fastFundableAmount != 0 || pastDueAmount != 0));
    }

    /**
     * The background ring always fills the full range, and each colored series moves to its
     * percentage of the total; with animated false, each event lasts 1 ms, so the chart appears at
     * once.
     */
    public void generateGraph(boolean animated) {
        //Convert 20 DP to PX
        float lineThickness = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20,
                fragment.getContext().getResources().getDisplayMetrics()
        );

        //Insets for the two series drawn inside the total series
        PointF leftToRight = new PointF(lineThickness / 2, lineThickness / 2);
        // Opposite offsets of half a thickness set the two colored series side by side inside the
        // double-width background; at 2.0 density, 20dp is 40px, so each is moved by 20px.
        PointF rightToLeft = new PointF(-lineThickness / 2, -lineThickness / 2);

        //Draw totals background and colored graph.
        float initialFlicker = lineThickness * 2;
        //If either amount is missing, do not draw them separately
        if (fastFundableAmount == 0 || pastDueAmount == 0) {
            // With only one colored series, the insets fall to zero and the background narrows to
            // one line width, so that series covers the background exactly.
            leftToRight = new PointF(0, 0);
            rightToLeft = new PointF(0, 0);
            initialFlicker = lineThickness;
        }
        // Clears old series first; otherwise every redraw would add three more series on top of
        // the previous ones.
        binding.homeMyReceivablesGraph.deleteAll();
        SeriesItem totalSeriesItemBackGround = new SeriesItem.Builder(fragment.getContext().getResources().getColor(R.color.wmOceanBlue),
                fragment.getContext().getResources().getColor(R.color.wmGreyishBrown))
                .setRange(0, GRAPH_MAX_VALUE_PERCENT, 0)
                .setLineWidth(initialFlicker)
                .build();
        //Save the series id to use it when we want to update the series
        int totalBackgroundSerieId = binding.homeMyReceivablesGraph.addSeries(totalSeriesItemBackGround);

        SeriesItem pastDueSeriesItem = new SeriesItem.Builder(fragment.getContext().getResources().getColor(R.color.wmDarkRed))
                .setRange(0, GRAPH_MAX_VALUE_PERCENT, 0)
                .setLineWidth(lineThickness)
                .setInset(leftToRight)
                .setInitialVisibility(false)
                .build();

        int pastDueSeriesId = binding.homeMyReceivablesGraph.addSeries(pastDueSeriesItem);

        SeriesItem fastFundsSerieItem = new SeriesItem.Builder(fragment.getContext().getResources().getColor(R.color.wmLightGreen))
                .setRange(0, GRAPH_MAX_VALUE_PERCENT, 0)
                .setLineWidth(lineThickness)
                .setInset(rightToLeft)
                .setInitialVisibility(false)
                .build();

        int fastFundsSerieId = binding.homeMyReceivablesGraph.addSeries(fastFundsSerieItem);


        //Restart the graph when it's being redrawn
        binding.homeMyReceivablesGraph.executeReset();

        // The event moves the background series to the full range, so the grey ring is always
        // drawn complete.
        DecoEvent.Builder totalSeriesItemBackGroundAnimator = new DecoEvent.Builder(GRAPH_MAX_VALUE_PERCENT)
                .setIndex(totalBackgroundSerieId);

        //Animate only when requested, otherwise draw almost instantly
        if (animated) {
            totalSeriesItemBackGroundAnimator
                    .setDuration(TOTAL_SERIES_ANIMATION_DURATION_MS)
                    .setDelay(TOTAL_SERIES_ANIMATION_DELAY_MS);
        } else {
            totalSeriesItemBackGroundAnimator.setDuration(1);
        }

        //Animate the total series
        binding.homeMyReceivablesGraph.addEvent(totalSeriesItemBackGroundAnimator.build());

        double fastFundsRatio;
        double pastDueRatio;

        //if no total has been given, but an additional amount, it should be set as its potential maximum
        if (totalAmount != 0) {
            //Only calculate %
            fastFundsRatio = (fastFundableAmount / totalAmount) * GRAPH_MAX_VALUE_PERCENT;
            pastDueRatio = (pastDueAmount / totalAmount) * GRAPH_MAX_VALUE_PERCENT;
        } else {
            // With no total, any positive amount fills the whole ring; zero or negative amounts
            // give 0 and skip their series below.
            fastFundsRatio = fastFundableAmount > 0 ? GRAPH_MAX_VALUE_PERCENT : 0;
            pastDueRatio = pastDueAmount > 0 ? GRAPH_MAX_VALUE_PERCENT : 0;
        }

        //If fastfundsRatio > 0 this indicates a requirement showing the serie
        if (fastFundsRatio > 0) {
            DecoEvent.Builder fastFundsSerieAnimator = new DecoEvent.Builder((float) fastFundsRatio)
                    .setIndex(fastFundsSerieId);

            if (animated) {
                // Only a delay is set here, so the library's default duration applies; the 2250 ms
                // delay starts these series after the background ends at 300 + 2000 ms.
                fastFundsSerieAnimator.setDelay(FAST_FUND_SERIES_ANIMATION_DELAY_MS);
            } else {
                fastFundsSerieAnimator.setDuration(1);
            }

            binding.homeMyReceivablesGraph.addEvent(fastFundsSerieAnimator.build());
        }

        //If pastDueRatio > 0 this indicates a requirement showing the serie
        if (pastDueRatio > 0) {

            DecoEvent.Builder pastDueSerieAnimator = new DecoEvent.Builder((float) pastDueRatio)
                    .setIndex(pastDueSeriesId);
            if (animated) {
                pastDueSerieAnimator.setDelay(PAST_DUE_SERIES_ANIMATION_DELAY_MS);
            } else {
                pastDueSerieAnimator.setDuration(1);
            }
            binding.homeMyReceivablesGraph.addEvent(pastDueSerieAnimator.build());
        }

    }

    void setUpText() {
        //Format amounts
        NumberFormat formatter = new DecimalFormat("#,###.00");
        binding.homeMyReceivablesTotalAmount.setText("$" + formatter.format(totalAmount));
        binding.homeMyReceivablesFastFundsAmount.setText("$" + formatter.format(fastFundableAmount));
        binding.homeMyReceivablesPastDueAmount.setText("$" + formatter.format(pastDueAmount));

        // Top spacing is added only when a row is shown above the row being padded; padding is set
        // here but never reset to zero on a later call.
        int spacing = getResources().getDimensionPixelSize(R.dimen.home_funds_card_label_top_padding);

        if (fastFundableAmount > 0 && totalAmount > 0) {
            binding.homeMyReceivablesFastFundsDescription.setPadding(0, spacing, 0, 0);
        }

        if ((pastDueAmount > 0) && (totalAmount > 0 || fastFundableAmount > 0)) {
            binding.homeMyReceivablesPastDueDescription.setPadding(0, spacing, 0, 0);
        }

        // Rows with a zero or negative amount are hidden (GONE), so they take no space in the
        // layout.
        setVisibility(totalAmount, binding.homeMyReceivablesTotalDescription, binding.homeMyReceivablesTotalAmount);
        setVisibility(fastFundableAmount, binding.homeMyReceivablesFastFundsDescription, binding.homeMyReceivablesFastFundsAmount);
        setVisibility(pastDueAmount, binding.homeMyReceivablesPastDueDescription, binding.homeMyReceivablesPastDueAmount);

        //Update invoice number
        binding.homeMyReceivablesOpenInvoicesCount.setText(Integer.toString(numberOfOpenInvoices));
    }

    /**
     * Shows or hides a label and its amount together, so a row never shows one without the other.
     */
    void setVisibility(double amount, TextView description, TextView labelAmount) {
        //If the money involved is 0, we won't show the row
        if (amount > 0) {
            description.setVisibility(View.VISIBLE);
            labelAmount.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
            labelAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Each pass scales all text by 0.8 and measures the three amount labels again, since the loop
     * test reads their measured widths; example: a 150px past-due label on a 400px chart is 0.375,
     * above 0.35, so one more pass runs.
     */
    void scaleTextToFitGraph() {
        int count = 0;
        while ((isScalingRequired(binding.homeMyReceivablesPastDueAmount.getMeasuredWidth(), binding.homeMyReceivablesGraph.getWidth(), PAST_DUE_RATIO) ||
                isScalingRequired(binding.homeMyReceivablesTotalAmount.getMeasuredWidth(), binding.homeMyReceivablesGraph.getWidth(), TOTAL_RATIO) ||
                isScalingRequired(binding.homeMyReceivablesFastFundsAmount.getMeasuredWidth(), binding.homeMyReceivablesGraph.getWidth(), FAST_FUNDS_RATIO))
                && count <= SCALE_ATTEMPTS) {
            //Scale down the text to as long as needed
            scaleGraphText(.8f);
            // measure(0, 0) uses unspecified size specs, so each label reports its natural width
            // at the new text size.
            binding.homeMyReceivablesPastDueAmount.measure(0, 0);
            binding.homeMyReceivablesTotalAmount.measure(0, 0);
            binding.homeMyReceivablesFastFundsAmount.measure(0, 0);
            count++;
        }
    }

    /**
     * Reads the current past-due amount and description sizes in sp, scales them, then applies
     * those two sizes to all three rows; example: 20sp at 0.8 becomes 16sp.
     */
    void scaleGraphText(float scale) {
        float pastDueSize = LayoutUtils.pixelsToSp(fragment.getContext(), binding.homeMyReceivablesPastDueAmount.getTextSize());
        float pastDueDescSize = LayoutUtils.pixelsToSp(fragment.getContext(), binding.homeMyReceivablesPastDueDescription.getTextSize());

        pastDueSize *= scale;
        pastDueDescSize *= scale;

        binding.homeMyReceivablesPastDueAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueSize);
        binding.homeMyReceivablesPastDueDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueDescSize);
        binding.homeMyReceivablesFastFundsAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueSize);
        binding.homeMyReceivablesFastFundsDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueDescSize);
        binding.homeMyReceivablesTotalAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueSize);
        binding.homeMyReceivablesTotalDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, pastDueDescSize);
    }

    void myFundsClickHandler() {
        Intent intent = new Intent(fragment.getContext(), StaticTabActivity.class);
        intent.putExtra("SELECTED_TAB_INDEX", 3);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_funds_card));
    }

    void goToFundsInvoiced() {
        Intent intent = new Intent(fragment.getContext(), StaticTabActivity.class);
        intent.putExtra("SELECTED_TAB_INDEX", 3);
        fragment.startActivity(intent);
        getAnalyticsHandler().sendHomeScreenCardAnalytics(getResources().getString(R.string.analytics_home_funds_card));
    }

    /**
     * Redraws the chart with animation only if some part of it is on screen, and returns whether
     * that happened.
     */
    public boolean hasAnimatedFundsGraphIfOnView() {
        Rect fundsCard = new Rect();
        if (binding.homeMyReceivablesGraph.getGlobalVisibleRect(fundsCard)) {
            generateGraph(true);
            return true;
        }
        return false;
    }

    /**
     * Example: 210px of text on a 400px graph gives 0.525, above the 0.5 total limit, so true; a
     * zero graph width gives an infinite ratio (true) for any nonzero text width and NaN (false)
     * for zero.
     */
    boolean isScalingRequired(int textWidth, int graphSize, double ratio) {
        double textWidthInGraphRatio = textWidth / (double) graphSize;
        if (textWidthInGraphRatio > ratio) {
            return true;
        }
        return false;
    }
}
