package listeners;

/**
 * A tap on a list row.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
