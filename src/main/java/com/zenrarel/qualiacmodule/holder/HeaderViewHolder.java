/*
 * Looks up, once per RecyclerView row, every view of an entity header: an icon shown as text or as
 * an image, the title, a second line with its badge layout, a third line and a right-hand button
 * with icon and text. An adapter then binds through these public fields. Any id absent from the
 * inflated layout leaves its field null.
 */
package com.zenrarel.qualiacmodule.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.qualiacmodule.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public View headerLayout;
    public View headerIconLayout;
    public TextView headerTextViewIcon;
    public ImageView headerImage;
    public TextView headerTitle;
    public TextView headerSecondLine;
    public LinearLayout headerSecondLineBadges;
    public TextView headerThirdLine;
    public View headerRightButton;
    public TextView headerRightButtonText;
    public ImageButton headerRightButtonIcon;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // getRootView returns the topmost view of whatever hierarchy itemView is in at this
        // moment: a holder built before its row is attached gets itemView itself, while one built
        // after attachment gets the window's root instead.
        headerLayout=itemView.getRootView();
        headerTextViewIcon = itemView.findViewById(R.id.entity_header_text_view_icon);
        headerImage = itemView.findViewById(R.id.entity_header_image_icon);
        headerTitle = itemView.findViewById(R.id.entity_header_title);
        headerSecondLine= itemView.findViewById(R.id.entity_header_second_line);

        headerSecondLineBadges = itemView.findViewById(R.id.entity_header_second_line_badges_layout);

        headerThirdLine= itemView.findViewById(R.id.entity_header_third_line);
        headerRightButton= itemView.findViewById(R.id.entity_header_right_button_layout);
        headerRightButtonIcon= itemView.findViewById(R.id.entity_header_right_button_icon);
        headerRightButtonText= itemView.findViewById(R.id.entity_header_right_button_text);
        headerIconLayout = itemView.findViewById(R.id.entity_header_icon_layout);
    }

}
