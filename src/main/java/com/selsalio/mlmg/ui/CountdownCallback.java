package com.selsalio.mlmg.ui;

import com.selsalio.mlmg.util.TimerCallback;

class CountdownCallback implements TimerCallback {

    final WonPopupView popup;
    final int score;
    final int totalSeconds;

    CountdownCallback(WonPopupView popup, int score, int totalSeconds) {
        this.popup = popup;
        this.score = score;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onFinish()
    {
        popup.timeBarText.setText(" 00:00");
        popup.scoreBarText.setText("" + score);
    }

    @Override
    public void onTick(long millis)
    {
        // fraction runs 0 to 1 over 1200. At millis 1200 the display shows 0 and the full time. At
        // 0 it shows the full score and 00:00. At 600 with score 1000 and 90 s it shows 500 and
        // 00:45.
        float fraction = millis / 1200F;
        int shownScore = score - (int)(score * fraction);
        int shownSeconds = (int)(fraction * totalSeconds);
        int minutes = shownSeconds / 60;
        popup.timeBarText.setText(" " + String.format("%02d", minutes) + ":"
                + String.format("%02d", shownSeconds - minutes * 60));
        popup.scoreBarText.setText("" + shownScore);
    }
}
