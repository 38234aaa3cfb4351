/*
 * Builds the tempo menu: once the layout is inflated, each of the eight tempo buttons is given a
 * click listener that starts its own screen through an explicit intent.
 */
package telvilor.com.musicianjamtracks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu: one button per tempo, each opening that tempo's screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The layout is set first because open looks each button up by id, which finds nothing
        // before setContentView.
        open(R.id.eightybpm, Eighty.class);
        open(R.id.hundredfivebpm, Hundredfive.class);
        open(R.id.hundredfifteenbpm, Hundredfifteen.class);
        open(R.id.hundredthirtybpm, Hundredthirty.class);
        open(R.id.hundredfortybpm, Hundredforty.class);
        open(R.id.hundredfiftyfivebpm, Hundredfiftyfive.class);
        open(R.id.hundredsixtyfivebpm, Hundredsixtyfive.class);
        open(R.id.hundredeightybpm, Hundredeighty.class);
    }

    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MainActivity.this is the Context; plain this here would be the listener.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
