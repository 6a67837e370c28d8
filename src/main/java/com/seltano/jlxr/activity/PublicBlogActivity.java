package com.seltano.jlxr.activity;

import android.os.Bundle;

/*公共事业
 * The articles of the home icon HJ's column: OtherActivity's paged list for that number.
 * */
public class PublicBlogActivity extends OtherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("name", "公共事业").putExtra("number", "HJ");
        super.onCreate(savedInstanceState);
    }
}
