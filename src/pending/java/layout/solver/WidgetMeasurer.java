/*
 * Measures the children of a ConstraintWidgetContainer for the constraint solver. measure first
 * tries the direct optimizer when no child sits in a chain and both modes are EXACTLY, or when
 * wrap optimization is on. If that does not solve both directions, it measures ordinary children
 * once through the container's Measurer and solves a first pass. It then re-measures
 * MATCH_CONSTRAINT children in up to two passes and solves again after each pass that changed
 * something. All measureChild calls share one MeasureState, filled before and read after each
 * Measurer.measure call.
 */
package layout.solver;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.Optimizer;

public class WidgetMeasurer {
    /**
     * Children with a MATCH_CONSTRAINT side, refilled by collectMatchConstraints each time measure
     * falls back.
     */
    private final ArrayList sortedWidgets = new ArrayList();
    /**
     * One instance reused by every measureChild call, so its fields are overwritten on each call.
     */
    private MeasureState measureState = new MeasureState();
    /**
     * Container whose pass number and layout() runPass drives; it can differ from the layout given
     * to measure.
     */
    private ConstraintWidgetContainer container;

    public WidgetMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }
    /**
     * Copies the widget's behaviours and sizes into the shared state, lets the Measurer fill the
     * measured fields, and writes width, height and baseline back to the widget. It returns
     * whether the Measurer asked for another solve, and it resets mode to MODE_NONE first.
     */
    private boolean measureChild(Measurer measurer, ConstraintWidget widget, int mode) {
        this.measureState.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        this.measureState.verticalBehavior = widget.getVerticalDimensionBehaviour();
        this.measureState.horizontalDimension = widget.getWidth();
        this.measureState.verticalDimension = widget.getHeight();

        MeasureState measureState = this.measureState;
        // Cleared before measuring so that a true left by the previous widget is not returned.
        measureState.measuredNeedsSolverPass = false;
        measureState.mode = mode;

        ConstraintWidget.DimensionBehaviour horizontalBehavior = measureState.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehavior == matchConstraint;
        boolean verticalMatch = measureState.verticalBehavior == matchConstraint;
        // A ratio counts only on a MATCH_CONSTRAINT side; a ratio of 0 or less means none.
        boolean verticalUsesRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        boolean horizontalUsesRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        // With positive mDimensionRatio, a MATCH_CONSTRAINT side whose mResolvedMatchConstraintDefault entry equals 4 is passed to the
        // measurer as FIXED.
        if (horizontalUsesRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalUsesRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        // Only the copied behaviours may become FIXED; the widget's own dimension behaviours are
        // left unchanged.
        measurer.measure(widget, measureState);
        // Whatever sits in the measured fields is written back, so the Measurer has to set all
        // four for each widget.
        widget.setWidth(measureState.measuredWidth);
        widget.setHeight(measureState.measuredHeight);
        widget.setHasBaseline(measureState.measuredHasBaseline);
        widget.setBaselineDistance(measureState.measuredBaseline);
        MeasureState resetState = this.measureState;
        resetState.mode = MeasureState.MODE_NONE;
        return resetState.measuredNeedsSolverPass;
    }
    /**
     * Measures each eligible child once in MODE_NONE, then calls finish once, even when nothing
     * was measured. Guideline and Barrier children and those where isInVirtualLayout() holds are never measured here.
     */
    private void measureChildren(ConstraintWidgetContainer layout) {
        int size = layout.mChildren.size();
        // With flag 64, a child whose horizontal and vertical runs are both resolved counts as
        // already sized and is skipped.
        boolean optimize = layout.optimizeFor(64);
        Measurer measurer = layout.getMeasurer();
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = (ConstraintWidget) layout.mChildren.get(i);
            // A null horizontalRun or verticalRun counts as unresolved, so that child is still
            // measured.
            if (!(child instanceof Guideline) && !(child instanceof Barrier) && !child.isInVirtualLayout() && (!optimize || child.horizontalRun == null || child.verticalRun == null || (!child.horizontalRun.dimension.resolved || !child.verticalRun.dimension.resolved))) {
                ConstraintWidget.DimensionBehaviour horizontal = child.getDimensionBehaviour(0);
                ConstraintWidget.DimensionBehaviour vertical = child.getDimensionBehaviour(1);
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // A child that is MATCH_CONSTRAINT on both sides is skipped unless mMatchConstraintDefaultWidth or mMatchConstraintDefaultHeight is 1. It
                // is still measured later, because collectMatchConstraints picks it up.
                boolean skip = horizontal == matchConstraint && child.mMatchConstraintDefaultWidth != 1 && vertical == matchConstraint && child.mMatchConstraintDefaultHeight != 1;
                // With flag 1, more children are deferred: one MATCH_CONSTRAINT side with mMatchConstraintDefaultWidth or mMatchConstraintDefaultHeight 0
                // and isInHorizontalChain() false, or any MATCH_CONSTRAINT side with positive mDimensionRatio.
                if (!skip && layout.optimizeFor(1)) {
                    // Example: a MATCH_CONSTRAINT width with default 0, a WRAP_CONTENT height and
                    // no horizontal chain is deferred.
                    if (horizontal == matchConstraint && child.mMatchConstraintDefaultWidth == 0 && vertical != matchConstraint && !child.isInHorizontalChain()) {
                        skip = true;
                    }
                    if (vertical == matchConstraint && child.mMatchConstraintDefaultHeight == 0 && horizontal != matchConstraint && !child.isInHorizontalChain()) {
                        skip = true;
                    }
                    if ((horizontal == matchConstraint || vertical == matchConstraint) && child.mDimensionRatio > 0.0f) {
                        skip = true;
                    }
                }
                if (!skip) {
                    measureChild(measurer, child, MeasureState.MODE_NONE);
                }
            }
        }
        measurer.finish();
    }
    /**
     * Applies width and height while the getMinWidth() and getMinHeight() values are held at 0, then restores them.
     * Runs one solve numbered pass on the constructor's container, not on layout.
     */
    private void runPass(ConstraintWidgetContainer layout, String reason, int pass, int width, int height) {
        int savedMinWidth = layout.getMinWidth();
        int savedMinHeight = layout.getMinHeight();
        // With the minimums at 0, setWidth and setHeight cannot raise the size to a minimum, so a
        // start size below the minimum is applied as given.
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(width);
        layout.setHeight(height);
        // The minimums are restored after the sizes are set, so the solve still sees them.
        layout.setMinWidth(savedMinWidth);
        layout.setMinHeight(savedMinHeight);
        this.container.setPass(pass);
        this.container.layout();
    }
    /**
     * Returns 0 on every path, so callers read the outcome from the sizes left on layout and its
     * children. widthMode and heightMode are measure spec modes; widthSize and heightSize are the
     * offered sizes.
     */
    public long measure(ConstraintWidgetContainer layout, int optimizations, int extraX, int extraY, int widthMode, int widthSize, int heightMode, int heightSize, int lastWidth, int lastHeight) {
        int solvedCount;
        boolean allSolved;
        int canOptimizeAll;
        boolean canOptimize;
        Measurer measurer = layout.getMeasurer();
        int size = layout.mChildren.size();
        // The start size is captured before the optimizer may change it, and every later runPass
        // solves at this size.
        int startWidth = layout.getWidth();
        int startHeight = layout.getHeight();
        boolean optimizeWrap = Optimizer.enabled(optimizations, 128);
        // Flag 128 (wrap) implies the optimizer; flag 64 enables it on its own as well.
        boolean optimize = optimizeWrap || Optimizer.enabled(optimizations, 64);
        // Any child with isInHorizontalChain() or isInVerticalChain() true turns optimizing off. An empty child list keeps it on.
        if (optimize) {
            int i = 0;
            while (true) {
                if (i >= size) {
                    canOptimize = optimize;
                    break;
                }
                ConstraintWidget child = (ConstraintWidget) layout.mChildren.get(i);
                ConstraintWidget.DimensionBehaviour horizontal = child.getHorizontalDimensionBehaviour();
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                boolean horizontalMatch = horizontal == matchConstraint;
                boolean verticalMatch = child.getVerticalDimensionBehaviour() == matchConstraint;
                boolean usesRatio = horizontalMatch && verticalMatch && child.getDimensionRatio() > 0.0f;
                if ((child.isInHorizontalChain() && usesRatio) || (child.isInVerticalChain() && usesRatio) || (child.isInHorizontalChain() || child.isInVerticalChain())) {
                    canOptimize = false;
                    break;
                }
                i++;
            }
            optimize = canOptimize;
        }
        if (optimize) {
            boolean solverFlag = androidx.constraintlayout.core.LinearSystem.sMetrics;
        }
        // 1073741824 is the EXACTLY measure spec mode
        boolean useOptimizer = optimize & ((widthMode == 1073741824 && heightMode == 1073741824) || optimizeWrap);
        // So the optimizer runs when both modes are EXACTLY, or for any modes under flag 128, and
        // only if no child is in a chain.
        if (useOptimizer) {
            // Each EXACTLY size is capped at getMaxWidth() or getMaxHeight() before it is applied.
            int width = Math.min(layout.getMaxWidth(), widthSize);
            // Example: heightSize 900 with getMaxHeight() 700 gives 700; a height that is not
            // EXACTLY is computed but not applied.
            int height = Math.min(layout.getMaxHeight(), heightSize);
            // The graph is invalidated only on a real size change.
            if (widthMode == 1073741824 && layout.getWidth() != width) {
                layout.setWidth(width);
                layout.invalidateGraph();
            }
            if (heightMode == 1073741824 && layout.getHeight() != height) {
                layout.setHeight(height);
                layout.invalidateGraph();
            }
            boolean solved;
            if (widthMode == 1073741824 && heightMode == 1073741824) {
                solved = layout.directMeasure(optimizeWrap);
                canOptimizeAll = 2;
            } else {
                // directMeasureSetup runs first, then each EXACTLY direction separately.
                // solvedDirections counts them, so one EXACTLY side gives at most 1.
                boolean solvedWrap = layout.directMeasureSetup(optimizeWrap);
                int solvedDirections;
                if (widthMode == 1073741824) {
                    solvedWrap &= layout.directMeasureWithOrientation(optimizeWrap, 0);
                    solvedDirections = 1;
                } else {
                    solvedDirections = 0;
                }
                if (heightMode == 1073741824) {
                    solvedWrap &= layout.directMeasureWithOrientation(optimizeWrap, 1);
                    solvedDirections++;
                }
                solved = solvedWrap;
                canOptimizeAll = solvedDirections;
            }
            if (solved) {
                // Run results are copied back only when every step succeeded, and only for EXACTLY
                // directions.
                layout.updateFromRuns(widthMode == 1073741824, heightMode == 1073741824);
            }
            allSolved = solved;
            solvedCount = canOptimizeAll;
        } else {
            solvedCount = 0;
            allSolved = false;
        }
        // Example: an EXACTLY width with a WRAP_CONTENT height under flag 128 gives solvedCount 1,
        // so the fallback still runs.
        if (!allSolved || solvedCount != 2) {
            // Saved so that the level after the fallback matches the level on entry.
            int savedOptimizations = layout.getOptimizationLevel();
            if (size > 0) {
                measureChildren(layout);
            }
            // This runs even with no children, which still clears sortedWidgets.
            collectMatchConstraints(layout);
            int matchCount = this.sortedWidgets.size();
            if (size > 0) {
                // The first pass solves at the start size read on entry, not at the optimizer's
                // EXACTLY size.
                runPass(layout, "First pass", 0, startWidth, startHeight);
            }
            if (matchCount > 0) {
                ConstraintWidget.DimensionBehaviour horizontal = layout.getHorizontalDimensionBehaviour();
                ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                boolean wrapWidth = horizontal == wrapContent;
                boolean wrapHeight = layout.getVerticalDimensionBehaviour() == wrapContent;
                // Bounds start from the solved size, but are never below this.container's minimum.
                int maxWidth = Math.max(layout.getWidth(), this.container.getMinWidth());
                int maxHeight = Math.max(layout.getHeight(), this.container.getMinHeight());
                for (int i = 0; i < matchCount; i++) {
                    ConstraintWidget widget = (ConstraintWidget) this.sortedWidgets.get(i);
                }
                // Pass 0 uses MODE_FIRST and pass 1 MODE_SECOND. A pass that needs a solve calls
                // runPass numbered pass + 1, so solves after the first are numbered 1 and 2.
                for (int pass = 0; pass < 2; pass++) {
                    boolean needsSolverPass = false;
                    for (int i = 0; i < matchCount; i++) {
                        ConstraintWidget widget = (ConstraintWidget) this.sortedWidgets.get(i);
                        // Skips Helper and Guideline widgets and those whose getVisibility() is 8. When the optimizer
                        // ran, it also skips widgets with both horizontalRun.dimension.resolved and verticalRun.dimension.resolved set.
                        if (!(widget instanceof Helper) && !(widget instanceof Guideline) && widget.getVisibility() != 8 && (!useOptimizer || !widget.horizontalRun.dimension.resolved || !widget.verticalRun.dimension.resolved)) {
                            // measureChild already writes the new size onto the widget, so changes
                            // are detected against these saved values.
                            int previousWidth = widget.getWidth();
                            int previousHeight = widget.getHeight();
                            int previousBaseline = widget.getBaselineDistance();
                            int mode = MeasureState.MODE_FIRST;
                            if (pass == 1) {
                                mode = MeasureState.MODE_SECOND;
                            }
                            needsSolverPass |= measureChild(measurer, widget, mode);
                            int measuredWidth = widget.getWidth();
                            int measuredHeight = widget.getHeight();
                            if (measuredWidth != previousWidth) {
                                widget.setWidth(measuredWidth);
                                if (wrapWidth && widget.getRight() > maxWidth) {
                                    // Example: with wrapWidth and maxWidth 500, a right edge of
                                    // 520 with a right margin of 8 raises maxWidth to 528.
                                    maxWidth = Math.max(maxWidth, widget.getRight() + widget.getAnchor(ConstraintAnchor.Type.RIGHT).getMargin());
                                }
                                // Any size change forces a solve, even when the Measurer did not
                                // ask for one.
                                needsSolverPass = true;
                            }
                            if (measuredHeight != previousHeight) {
                                widget.setHeight(measuredHeight);
                                if (wrapHeight && widget.getBottom() > maxHeight) {
                                    maxHeight = Math.max(maxHeight, widget.getBottom() + widget.getAnchor(ConstraintAnchor.Type.BOTTOM).getMargin());
                                }
                                needsSolverPass = true;
                            }
                            // A baseline change forces a solve only where hasBaseline() holds.
                            if (widget.hasBaseline() && previousBaseline != widget.getBaselineDistance()) {
                                needsSolverPass = true;
                            }
                        }
                    }
                    // A pass with no change and no request stops re-measuring, with no further
                    // solve.
                    if (needsSolverPass) {
                        runPass(layout, "intermediate pass", pass + 1, startWidth, startHeight);
                    } else {
                        break;
                    }
                }
            }
            layout.setOptimizationLevel(savedOptimizations);
            return 0L;
        }
        // Reached only when the optimizer solved both directions, so no child went through the
        // Measurer.
        return 0L;
    }

    /**
     * Rebuilds sortedWidgets from every child with a MATCH_CONSTRAINT side, in child order and
     * without sorting, then invalidates the layout's graph even when nothing matched.
     */
    public void collectMatchConstraints(ConstraintWidgetContainer layout) {
        this.sortedWidgets.clear();
        int size = layout.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = (ConstraintWidget) layout.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour horizontal = widget.getHorizontalDimensionBehaviour();
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || widget.getVerticalDimensionBehaviour() == matchConstraint) {
                this.sortedWidgets.add(widget);
            }
        }
        layout.invalidateGraph();
    }
    /**
     * In/out record for one measurement. measureChild sets the behaviours and dimensions as
     * inputs, the Measurer fills the measured fields as outputs, and mode tells it which pass is
     * running.
     */
    public static class MeasureState {
        /**
         * MODE_NONE marks the initial measure and the idle state between calls; MODE_FIRST and
         * MODE_SECOND mark the two re-measure passes.
         */
        public static int MODE_NONE = 0;
        public static int MODE_FIRST = 1;
        public static int MODE_SECOND = 2;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int horizontalDimension;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int verticalDimension;
        public int measuredBaseline;
        public int measuredHeight;
        public boolean measuredHasBaseline;
        /**
         * Set by the Measurer to request another solve; measureChild clears it before each call.
         */
        public boolean measuredNeedsSolverPass;
        public int measuredWidth;
        public int mode;
    }
    /**
     * Callback that sizes one widget from a MeasureState; measureChildren calls finish once, after
     * its loop.
     */
    public interface Measurer {
        void measure(ConstraintWidget widget, MeasureState measureState);
        void finish();
    }
}
