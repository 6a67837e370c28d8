package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;

/*
 * Shows the fragment whose class the intent names in "fragment", the way MainActivity shows its tabs
 * (switchFragment into fl_content). It starts the fragments that no screen opens, such as
 * fragment.government.OfficialPeopleFragment and fragment.township.GovernmentFragment.
 * */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.fl_content);
        setContentView(content);
        switchFragment(R.id.fl_content, getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("fragment")));
    }
}
