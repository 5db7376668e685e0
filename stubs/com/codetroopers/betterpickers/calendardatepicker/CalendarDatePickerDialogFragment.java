/*
 * The setters only store values. onCreateDialog opens the platform dialog on the preselected date,
 * moved back to maxDate if that date is later.
 */
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Stand-in for betterpickers' CalendarDatePickerDialogFragment (3.1.0 extends the old support
 * library's DialogFragment): a date picker dialog on the platform DatePickerDialog, limited to
 * the given range; the month passed to onDateSet is 0-based, as in the library.
 */
public class CalendarDatePickerDialogFragment extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private int themeResId;
    private MonthAdapter.CalendarDay minDate;
    private MonthAdapter.CalendarDay maxDate;
    private MonthAdapter.CalendarDay selectedDate = new MonthAdapter.CalendarDay();
    private OnDateSetListener callback;

    public CalendarDatePickerDialogFragment() {
    }

    public CalendarDatePickerDialogFragment setThemeCustom(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public CalendarDatePickerDialogFragment setPreselectedDate(int year, int monthOfYear, int dayOfMonth) {
        selectedDate = new MonthAdapter.CalendarDay(year, monthOfYear, dayOfMonth);
        return this;
    }

    /** A null start or end leaves that side open. */
    public CalendarDatePickerDialogFragment setDateRange(MonthAdapter.CalendarDay startDate, MonthAdapter.CalendarDay endDate) {
        minDate = startDate;
        maxDate = endDate;
        return this;
    }

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        callback = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MonthAdapter.CalendarDay start = selectedDate;
        if (maxDate != null && start.getDateInMillis() > maxDate.getDateInMillis()) {
            start = maxDate;
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), themeResId,
                (view, year, month, dayOfMonth) -> {
                    selectedDate = new MonthAdapter.CalendarDay(year, month, dayOfMonth);
                    if (callback != null) {
                        callback.onDateSet(this, year, month, dayOfMonth);
                    }
                }, start.year, start.month, start.day);
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getDateInMillis());
        }
        if (maxDate != null) {
            // Adding 86,399,999 ms moves the limit to the last millisecond of maxDate's day, so
            // that day stays selectable.
            dialog.getDatePicker().setMaxDate(maxDate.getDateInMillis() + 24L * 60 * 60 * 1000 - 1);
        }
        return dialog;
    }
}
