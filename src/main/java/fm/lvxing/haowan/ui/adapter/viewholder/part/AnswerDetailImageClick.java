package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

import fm.lvxing.tejia.R;

class AnswerDetailImageClick implements View.OnClickListener {
    final AnswerDetailViewHolder holder;

    AnswerDetailImageClick(AnswerDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.listener != null) {
            // The keyed tag must be an Integer index into answer.getImages(). It is read only when a
            // listener is set.
            int pos = ((Integer)v.getTag(R.id.img1)).intValue();
            this.holder.listener.showImages(this.holder.answer.getImages(), pos);
        }

    }
}
