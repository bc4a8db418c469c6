/*
 * Shows the saved text-sticker colours in a five-column grid and lets the user add one through the
 * adapter. onCreate reads the colour list from the default shared preferences and hands it, with
 * an editor for those preferences, to TextColorAdapter. Both the back icon and the system back
 * button close the screen.
 */
package krk.joker.jokerkeyboard.text_sticker.color;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.text_sticker.TextStickerConfig;

public class JKTextStkColorActivity extends AppCompatActivity
{
    public RecyclerView recyclerView;

    public TextColorAdapter adapter;

    /**
     * Set to this in onCreate.
     */
    public JKTextStkColorActivity activity;

    public SharedPreferences preferences;

    @Override
    public void onBackPressed()
    {
        // Finishes without calling super; the toolbar back icon routes through here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_stk_color);
        activity=this;
        preferences= PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.iv_tscolor_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_addColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is assigned later in onCreate, but clicks only arrive after onCreate
                // returns, so it is set by then.
                adapter.addColor();
            }
        });

        recyclerView=findViewById(R.id.rv_tsColor);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,5,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // On first open the default colours are saved, as the keyboard does when it first offers stickers.
        TextStickerConfig.ensureDefaults(this);
        // Read only after ensureDefaults, so a first open sees the saved defaults.
        ArrayList<String> list= TextStickerConfig.loadStringList(TextStickerConfig.prefKeyColors,preferences);
        // The adapter gets the list and an editor on the same preferences file the list came from.
        adapter=new TextColorAdapter(this,list,preferences.edit());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume()
    {
        // Only calls super, so returning to the screen does not reload the list.
        super.onResume();
    }
}
