/*
 * Wires the three home rows to one click handler, which starts the challenge, About or feedback
 * screen according to the id of the view that was tapped.
 */
package com.mellatix.ytd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mellatix.ytd.R;
import com.mellatix.ytd.challenge.ChallengeActivity;

/**
 * Home screen: one row each for the challenges, the About screen and feedback.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_challenge).setOnClickListener(this);
        findViewById(R.id.main_about).setOnClickListener(this);
        findViewById(R.id.main_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_challenge:
                // FLAG_ACTIVITY_CLEAR_TOP means that if the target screen is already in the task,
                // the screens above it are closed rather than a second copy being stacked on top;
                // the other two rows use the same flag.
                startActivity(new Intent(this, ChallengeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.main_about:
                startActivity(new Intent(this, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.main_feedback:
                startActivity(new Intent(this, FeedBackActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
}
