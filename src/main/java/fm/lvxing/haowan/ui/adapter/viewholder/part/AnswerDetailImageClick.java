package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class AnswerDetailImageClick implements View.OnClickListener {
    final AnswerDetailViewHolder holder;

    AnswerDetailImageClick(AnswerDetailViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.listener != null) {
            // The tag must be an Integer index into answer.getImages(). It is read only when a
            // listener is set.
            int pos = ((Integer)v.getTag()).intValue();
            this.holder.listener.showImages(this.holder.answer.getImages(), pos);
        }

    }
}
