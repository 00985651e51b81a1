/*
 * Switches the message tabs when the radio group's selection changes. The checked tab gets the
 * selected text color, the other tab the normal color, and the owner shows the matching list.
 */
package com.nd.commplatform.message.usermsg;

import android.widget.RadioGroup;

import com.nd.commplatform.res.BackgroundResources;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final MessageTabContent owner;
    TabCheckListener(MessageTabContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Both the id and isChecked are tested, so a change to any other id, or a radio not left
        // checked, changes nothing.
        if (checkedId == owner.myTabRadio.getId()
                && owner.myTabRadio.isChecked())
        {
            // Colors are looked up from the owner's resources on every change rather than cached.
            owner.myTabRadio.setTextColor(owner.getContext().getResources()
                    .getColor(BackgroundResources.TAB_SELECTED_COLOR));
            owner.sysTabRadio.setTextColor(owner.getContext().getResources()
                    .getColor(BackgroundResources.TAB_NORMAL_COLOR));
            owner.showMyMessages();
        }
        else if (checkedId == owner.sysTabRadio.getId()
                && owner.sysTabRadio.isChecked())
        {
            owner.myTabRadio.setTextColor(owner.getContext().getResources()
                    .getColor(BackgroundResources.TAB_NORMAL_COLOR));
            owner.sysTabRadio.setTextColor(owner.getContext().getResources()
                    .getColor(BackgroundResources.TAB_SELECTED_COLOR));
            // Each branch sets both radios' colors, so exactly one tab shows the selected color
            // after a switch.
            owner.showSysMessages();
        }
    }
}
