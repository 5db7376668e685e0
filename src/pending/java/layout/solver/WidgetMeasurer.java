package layout.solver;

import java.util.ArrayList;

import t.a_2;
import t.d_2;
import t.e_2;
import t.f_2;
import t.g_2;
import t.h_2;
import t.j_2;

/**
 * Measures a layout's children through its Measurer and reruns solves while match-constraint
 * children change. One MeasureState and one widget list are shared across calls, so calls must not
 * overlap.
 */
public class WidgetMeasurer {
    private final ArrayList sortedWidgets = new ArrayList();
    private MeasureState measureState = new MeasureState();
    private f_2 container;

    public WidgetMeasurer(f_2 container) {
        this.container = container;
    }
    /**
     * Copies the widget's behaviors and dimensions into the shared state, measures, and writes
     * width, height and baseline back. Returns the measurer's pass request. The mode is reset to
     * MODE_NONE afterwards.
     */
    private boolean measureChild(Measurer measurer, e_2 widget, int mode) {
        this.measureState.horizontalBehavior = widget.y();
        this.measureState.verticalBehavior = widget.O();
        this.measureState.horizontalDimension = widget.R();
        this.measureState.verticalDimension = widget.v();

        MeasureState measureState = this.measureState;
        // Cleared so a request left over from the previous widget is not returned.
        measureState.measuredNeedsSolverPass = false;
        measureState.mode = mode;

        e_2.b_2 horizontalBehavior = measureState.horizontalBehavior;
        e_2.b_2 matchConstraint = e_2.b_2.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehavior == matchConstraint;
        boolean verticalMatch = measureState.verticalBehavior == matchConstraint;
        boolean verticalUsesRatio = verticalMatch && widget.c0 > 0.0f;
        boolean horizontalUsesRatio = horizontalMatch && widget.c0 > 0.0f;
        // With positive c0, a MATCH_CONSTRAINT side whose x entry equals 4 is passed to the
        // measurer as FIXED.
        if (horizontalUsesRatio && widget.x[0] == 4) {
            measureState.horizontalBehavior = e_2.b_2.FIXED;
        }
        if (verticalUsesRatio && widget.x[1] == 4) {
            measureState.verticalBehavior = e_2.b_2.FIXED;
        }
        measurer.measure(widget, measureState);
        widget.a1(measureState.measuredWidth);
        widget.C0(measureState.measuredHeight);
        widget.B0(measureState.measuredHasBaseline);
        widget.r0(measureState.measuredBaseline);
        MeasureState resetState = this.measureState;
        resetState.mode = MeasureState.MODE_NONE;
        return resetState.measuredNeedsSolverPass;
    }
    /**
     * Measures each eligible child once in MODE_NONE, then calls finish once, even when nothing
     * was measured. g_2 and a_2 children and those where g0() holds are never measured here.
     */
    private void measureChildren(f_2 layout) {
        int size = layout.J0.size();
        boolean optimize = layout.I1(64);
        Measurer measurer = layout.y1();
        for (int i = 0; i < size; i++) {
            e_2 child = (e_2) layout.J0.get(i);
            if (!(child instanceof g_2) && !(child instanceof a_2) && !child.g0() && (!optimize || child.e == null || child.f == null || (!child.e.e.j || !child.f.e.j))) {
                e_2.b_2 horizontal = child.s(0);
                e_2.b_2 vertical = child.s(1);
                e_2.b_2 matchConstraint = e_2.b_2.MATCH_CONSTRAINT;
                // A child that is MATCH_CONSTRAINT on both sides is skipped unless v or w is 1. It
                // is still measured later, because collectMatchConstraints picks it up.
                boolean skip = horizontal == matchConstraint && child.v != 1 && vertical == matchConstraint && child.w != 1;
                // With flag 1, more children are deferred: one MATCH_CONSTRAINT side with v or w 0
                // and d0() false, or any MATCH_CONSTRAINT side with positive c0.
                if (!skip && layout.I1(1)) {
                    if (horizontal == matchConstraint && child.v == 0 && vertical != matchConstraint && !child.d0()) {
                        skip = true;
                    }
                    if (vertical == matchConstraint && child.w == 0 && horizontal != matchConstraint && !child.d0()) {
                        skip = true;
                    }
                    if ((horizontal == matchConstraint || vertical == matchConstraint) && child.c0 > 0.0f) {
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
     * Applies width and height while the G() and F() values are held at 0, then restores them.
     * Runs one solve numbered pass on the constructor's container, not on layout.
     */
    private void runPass(f_2 layout, String reason, int pass, int width, int height) {
        int savedMinWidth = layout.G();
        int savedMinHeight = layout.F();
        layout.Q0(0);
        layout.P0(0);
        layout.a1(width);
        layout.C0(height);
        layout.Q0(savedMinWidth);
        layout.P0(savedMinHeight);
        this.container.M1(pass);
        this.container.i1();
    }
    /**
     * Always returns 0. The optimizer is tried only when both modes are EXACTLY or flag 128 is
     * set. If it solves both directions, children are not measured at all.
     */
    public long measure(f_2 layout, int optimizations, int extraX, int extraY, int widthMode, int widthSize, int heightMode, int heightSize, int lastWidth, int lastHeight) {
        int solvedCount;
        boolean allSolved;
        int canOptimizeAll;
        boolean canOptimize;
        Measurer measurer = layout.y1();
        int size = layout.J0.size();
        int startWidth = layout.R();
        int startHeight = layout.v();
        // Flag 128 implies the optimize path just as flag 64 does.
        boolean optimizeWrap = j_2.b(optimizations, 128);
        boolean optimize = optimizeWrap || j_2.b(optimizations, 64);
        // Any child with d0() or f0() true turns optimizing off. An empty child list keeps it on.
        if (optimize) {
            int i = 0;
            while (true) {
                if (i >= size) {
                    canOptimize = optimize;
                    break;
                }
                e_2 child = (e_2) layout.J0.get(i);
                e_2.b_2 horizontal = child.y();
                e_2.b_2 matchConstraint = e_2.b_2.MATCH_CONSTRAINT;
                boolean horizontalMatch = horizontal == matchConstraint;
                boolean verticalMatch = child.O() == matchConstraint;
                boolean usesRatio = horizontalMatch && verticalMatch && child.t() > 0.0f;
                if ((child.d0() && usesRatio) || (child.f0() && usesRatio) || (child.d0() || child.f0())) {
                    canOptimize = false;
                    break;
                }
                i++;
            }
            optimize = canOptimize;
        }
        if (optimize) {
            boolean solverFlag = q.d_2.r;
        }
        // 1073741824 is the EXACTLY measure spec mode
        boolean useOptimizer = optimize & ((widthMode == 1073741824 && heightMode == 1073741824) || optimizeWrap);
        if (useOptimizer) {
            // Each EXACTLY size is capped at E() or D() before it is applied.
            int width = Math.min(layout.E(), widthSize);
            int height = Math.min(layout.D(), heightSize);
            if (widthMode == 1073741824 && layout.R() != width) {
                layout.a1(width);
                layout.B1();
            }
            if (heightMode == 1073741824 && layout.v() != height) {
                layout.C0(height);
                layout.B1();
            }
            boolean solved;
            // Counts the directions handled: 2 when both modes are EXACTLY, otherwise 1 per
            // EXACTLY mode. For example, exact width with wrapped height gives 1, so full
            // measuring still runs.
            if (widthMode == 1073741824 && heightMode == 1073741824) {
                solved = layout.v1(optimizeWrap);
                canOptimizeAll = 2;
            } else {
                boolean solvedWrap = layout.w1(optimizeWrap);
                int solvedDirections;
                if (widthMode == 1073741824) {
                    solvedWrap &= layout.x1(optimizeWrap, 0);
                    solvedDirections = 1;
                } else {
                    solvedDirections = 0;
                }
                if (heightMode == 1073741824) {
                    solvedWrap &= layout.x1(optimizeWrap, 1);
                    solvedDirections++;
                }
                solved = solvedWrap;
                canOptimizeAll = solvedDirections;
            }
            if (solved) {
                layout.f1(widthMode == 1073741824, heightMode == 1073741824);
            }
            allSolved = solved;
            solvedCount = canOptimizeAll;
        } else {
            solvedCount = 0;
            allSolved = false;
        }
        // Full measuring runs unless the optimizer solved and covered both directions.
        if (!allSolved || solvedCount != 2) {
            // Read before the passes and written back before returning.
            int savedOptimizations = layout.z1();
            if (size > 0) {
                measureChildren(layout);
            }
            // Rebuilt on every call, so matchCount reflects only the current children.
            collectMatchConstraints(layout);
            int matchCount = this.sortedWidgets.size();
            if (size > 0) {
                runPass(layout, "First pass", 0, startWidth, startHeight);
            }
            if (matchCount > 0) {
                e_2.b_2 horizontal = layout.y();
                e_2.b_2 wrapContent = e_2.b_2.WRAP_CONTENT;
                boolean wrapWidth = horizontal == wrapContent;
                boolean wrapHeight = layout.O() == wrapContent;
                int maxWidth = Math.max(layout.R(), this.container.G());
                int maxHeight = Math.max(layout.v(), this.container.F());
                for (int i = 0; i < matchCount; i++) {
                    e_2 widget = (e_2) this.sortedWidgets.get(i);
                }
                // At most two remeasure rounds, MODE_FIRST then MODE_SECOND. A round with any size
                // or baseline change, or a pass request, triggers solve pass 1 or 2. A round with
                // no change ends the loop. For example, a width change in round 0 leads to pass 1,
                // then round 1.
                for (int pass = 0; pass < 2; pass++) {
                    boolean needsSolverPass = false;
                    for (int i = 0; i < matchCount; i++) {
                        e_2 widget = (e_2) this.sortedWidgets.get(i);
                        // Skips h_2 and g_2 widgets and those whose Q() is 8. When the optimizer
                        // ran, it also skips widgets with both e.e.j and f.e.j set.
                        if (!(widget instanceof h_2) && !(widget instanceof g_2) && widget.Q() != 8 && (!useOptimizer || !widget.e.e.j || !widget.f.e.j)) {
                            int previousWidth = widget.R();
                            int previousHeight = widget.v();
                            int previousBaseline = widget.n();
                            int mode = MeasureState.MODE_FIRST;
                            if (pass == 1) {
                                mode = MeasureState.MODE_SECOND;
                            }
                            needsSolverPass |= measureChild(measurer, widget, mode);
                            int measuredWidth = widget.R();
                            int measuredHeight = widget.v();
                            if (measuredWidth != previousWidth) {
                                widget.a1(measuredWidth);
                                if (wrapWidth && widget.K() > maxWidth) {
                                    maxWidth = Math.max(maxWidth, widget.K() + widget.m(d_2.b_2.RIGHT).e());
                                }
                                needsSolverPass = true;
                            }
                            if (measuredHeight != previousHeight) {
                                widget.C0(measuredHeight);
                                if (wrapHeight && widget.p() > maxHeight) {
                                    maxHeight = Math.max(maxHeight, widget.p() + widget.m(d_2.b_2.BOTTOM).e());
                                }
                                needsSolverPass = true;
                            }
                            // A baseline change forces a solve only where U() holds.
                            if (widget.U() && previousBaseline != widget.n()) {
                                needsSolverPass = true;
                            }
                        }
                    }
                    if (needsSolverPass) {
                        runPass(layout, "intermediate pass", pass + 1, startWidth, startHeight);
                    } else {
                        break;
                    }
                }
            }
            layout.L1(savedOptimizations);
            return 0L;
        }
        return 0L;
    }

    /**
     * Widgets that are MATCH_CONSTRAINT on either side, in child order. The list is cleared first
     * so repeated calls don't accumulate.
     */
    public void collectMatchConstraints(f_2 layout) {
        this.sortedWidgets.clear();
        int size = layout.J0.size();
        for (int i = 0; i < size; i++) {
            e_2 widget = (e_2) layout.J0.get(i);
            e_2.b_2 horizontal = widget.y();
            e_2.b_2 matchConstraint = e_2.b_2.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || widget.O() == matchConstraint) {
                this.sortedWidgets.add(widget);
            }
        }
        layout.B1();
    }
    /**
     * Scratch record for Measurer.measure. Behaviors and dimensions go in; sizes, baseline and the
     * pass request come out. mode is MODE_NONE between measurements.
     */
    public static class MeasureState {
        public static int MODE_NONE = 0;
        public static int MODE_FIRST = 1;
        public static int MODE_SECOND = 2;
        public e_2.b_2 horizontalBehavior;
        public int horizontalDimension;
        public e_2.b_2 verticalBehavior;
        public int verticalDimension;
        public int measuredBaseline;
        public int measuredHeight;
        public boolean measuredHasBaseline;
        public boolean measuredNeedsSolverPass;
        public int measuredWidth;
        public int mode;
    }
    /**
     * Does the actual measuring. finish is called once after each measureChildren sweep.
     */
    public interface Measurer {
        void measure(e_2 widget, MeasureState measureState);
        void finish();
    }
}
