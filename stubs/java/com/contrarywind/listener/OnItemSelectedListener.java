// Stand-in for Android-PickerView's wheelview (com.contrarywind, not served by the registry): told the index a wheel stopped at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
