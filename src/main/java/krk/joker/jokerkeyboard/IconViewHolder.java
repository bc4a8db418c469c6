/*
 * Holds the image and check-mark views of one RecyclerView row, looked up once by id so binding
 * code can reuse them.
 */
package krk.joker.jokerkeyboard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView imageView;
    public ImageView checkImage;

    /**
     * The row view should contain R.id.image and R.id.image_check; a missing id leaves that field
     * null.
     */
    public IconViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.checkImage = (ImageView) view.findViewById(R.id.image_check);
    }
}
