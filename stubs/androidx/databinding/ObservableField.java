// Stand-in for the androidx data-binding runtime (not served here): a value whose bindings
// rebind when it is set to another value.
package androidx.databinding;

public class ObservableField<T> implements Observable {
    private final PropertyChangeRegistry mCallbacks = new PropertyChangeRegistry();
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            mCallbacks.notifyChange(this, 0);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }
}
