package com.seltano.jlxr.activity;

import android.os.Bundle;

/*热门人物
 * The articles of the home page's hot-people column: OtherActivity's paged list for that column's number.
 * */
public class HotPeopleListActivity extends OtherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("name", "热门人物").putExtra("number", "HOME_HOT_PEOPLE");
        super.onCreate(savedInstanceState);
    }
}
