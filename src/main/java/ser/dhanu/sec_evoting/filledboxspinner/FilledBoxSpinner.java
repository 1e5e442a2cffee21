/*
 * Wraps a Material TextInputLayout and AutoCompleteTextView, inflated from
 * custom_filledboxspinner, into a dropdown picker of CategoryItem values. The constructor applies
 * a hint, icon, icon position and searchable flag from XML. setItems fills the dropdown through an
 * ArrayAdapter. SpinnerItemClickListener writes each pick into selectedItem and
 * selectedItemPosition, then calls the registered OnItemSelectedListener, so both getters return
 * null until the user picks an entry.
 */
package ser.dhanu.sec_evoting.filledboxspinner;

import app.session.StyleableIds;

import listeners.OnItemSelectedListener;

import app.media.CategoryItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ser.dhanu.sec_evoting.R;

public class FilledBoxSpinner extends androidx.constraintlayout.widget.ConstraintLayout {
    public TextInputLayout textInputLayout;
    public AutoCompleteTextView autoCompleteTextView;
    public String selectedItem;
    public Integer selectedItemPosition;

    public OnItemSelectedListener onItemSelectedListener;

    public List<CategoryItem> items;

    public Integer getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    /**
     * Only changes the shown text; selectedItem and selectedItemPosition keep their last clicked
     * values.
     */
    public void setSelectedItem(String selectedItem) {
        autoCompleteTextView.setText(selectedItem);
    }

    public FilledBoxSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.custom_filledboxspinner, this, true);

        ConstraintLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setLayoutParams(layoutParams);

        // The child views are looked up only inside this block, so every other method here that
        // touches them needs the view to have been built with attributes.
        if (attrs != null) {
            int[] attrIds = StyleableIds.layoutAttrIds;

            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, attrIds, 0, 0);

            // Indexes follow the order of StyleableIds.layoutAttrIds: hint, icon resource (0 if
            // absent), icon position (default 0) and searchable (default false).
            String hint = typedArray.getString(0);
            int icon = typedArray.getResourceId(1,0);
            int iconPosition = typedArray.getInt(2, 0);
            boolean searchable = typedArray.getBoolean(3, false);

            textInputLayout = findViewById(R.id.text_input_layout);
            autoCompleteTextView = findViewById(R.id.auto_complete_text);


            // Position 0 puts the icon at the start, 1 at the end, and any other value shows no
            // icon.
            if (iconPosition == 0) {
                //start icon
                textInputLayout.setStartIconDrawable(icon);
            }
            else if (iconPosition == 1) {
                //end icon
                textInputLayout.setEndIconDrawable(icon);
            }

            setHint(hint);
            setSearchable(searchable);

            autoCompleteTextView.setOnItemClickListener(new SpinnerItemClickListener(this));
        }
    }

    private void setSearchable(boolean searchable) {
        // When false the input type from the layout is left as it is; when true the field accepts
        // typed text so it can filter the dropdown.
        if (searchable) {
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        }
    }

    public String getError() {
        return null;
    }

    public void setError(String error) {
        textInputLayout.setError(error);
    }

    public void setErrorEnabled(boolean enabled)
    {
        textInputLayout.setErrorEnabled(enabled);
    }


    public String getHint() {
        return null;
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    /**
     * Keeps the list in items and replaces the adapter; each row shows the entry's toString in
     * spinner_item.
     */
    public void setItems(List<CategoryItem> items) {
        this.items = items;

        // Create an ArrayAdapter with a custom item layout
        ArrayAdapter<CategoryItem> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, items);

        // Set the adapter for the dropdown
        autoCompleteTextView.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }
}
