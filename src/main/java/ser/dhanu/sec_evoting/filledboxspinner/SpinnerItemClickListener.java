/*
 * Bridges AutoCompleteTextView clicks to a FilledBoxSpinner: stores the clicked entry's text and
 * position on the spinner, then passes the CategoryItem to the spinner's listener if one is set.
 */
package ser.dhanu.sec_evoting.filledboxspinner;

import listeners.OnItemSelectedListener;

import app.media.CategoryItem;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final FilledBoxSpinner spinner;

    public SpinnerItemClickListener(FilledBoxSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OnItemSelectedListener itemSelectedListener;

        Log.d("FilledBoxSpinner", "onItemClick: executed1");

        // The cast holds because setItems backs the dropdown with CategoryItem entries.
        CategoryItem selectedItem = (CategoryItem) adapterView.getItemAtPosition(position);
        String selectedItemText = adapterView.getItemAtPosition(position).toString();

        spinner.selectedItem = selectedItemText;
        spinner.selectedItemPosition = position;

        // Read at click time, so a listener set after construction is still called.
        itemSelectedListener = spinner.onItemSelectedListener;

        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedItem);
        }
    }
}
