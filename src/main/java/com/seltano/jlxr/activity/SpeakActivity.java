/*
 * Shows a form for sending a request. The user picks a three-level category and enters a name,
 * phone, address and text, then submits. onCreate fetches the category tree through getTypeData.
 * initJsonData flattens that tree into three parallel lists, and showPickerView feeds those lists
 * to a three-wheel picker. The picker's selection sets menuId and the category label. setData
 * checks the four fields and posts them together with menuId. If the picker opens before the tree
 * has arrived, its lists are still empty.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.SpeakTypeBean;
import com.seltano.jlxr.databinding.ActivitySpeakBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeakActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySpeakBinding binding;

    /**
     * Id of the chosen third-level entry. It stays null until a selection is made, or after a
     * selection whose second-level entry has no children. setData sends it as it is.
     */
    private String menuId;
    /**
     * The three lists share their indexes. options2Items.get(i) holds the names of the children of
     * options1Items.get(i), and options3Items.get(i).get(c) holds the names of that child's
     * children.
     */
    private List<SpeakTypeBean.SpeakTypedata> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speak);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("有需要您说话");
        binding.llTitle.llBack.setOnClickListener(this);
        binding.tvType.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.edtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 300; typing 42 characters shows "42/300".
                binding.tvAskNum.setText(s.toString().length() + "/300");
            }
        });
        getTypeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                setData();
                break;
            case R.id.tv_type:
                // Closes the soft keyboard before the picker is shown.
                hideKeyboard(binding.tvType);
                showPickerView();
                break;
        }
    }

    private void getTypeData() {
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.needMenuList, map);
        finalOkGo.request(okBase, new Callback<SpeakTypeBean>() {
            @Override
            public void onSuccess(SpeakTypeBean o) {
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the picker lists empty.
                if (o.getCode() == 1) {
                    initJsonData(o.getList());
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Replaces options1Items with the given list. options2Items and options3Items are appended to
     * rather than rebuilt, so their indexes match options1Items only while this runs once per
     * screen.
     */
    private void initJsonData(List<SpeakTypeBean.SpeakTypedata> jsonBean) {
        /**
         * 添加一级数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Example: a first-level entry A has children B (with children x and y) and C (with none).
        // options2Items gains [B, C], and options3Items gains [[x, y], []].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历一级
            ArrayList<String> cityList = new ArrayList<>();//该一级下的二级列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该一级下的所有三级列表

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历二级
                String cityName = jsonBean.get(i).getChildren().get(c).getContent();
                cityList.add(cityName);

                ArrayList<String> city_AreaList = new ArrayList<>();//该二级下的三级列表

                for (int f = 0; f < jsonBean.get(i).getChildren().get(c).getChildren().size(); f++) {
                    String Name = jsonBean.get(i).getChildren().get(c).getChildren().get(f).getContent();

                    city_AreaList.add(Name);
                }
                // An empty list is added even for a child with no children of its own, so index c
                // still lines up with cityList.
                province_AreaList.add(city_AreaList);
            }

            /**
             * 添加二级数据
             */
            options2Items.add(cityList);

            /**
             * 添加三级数据
             */
            options3Items.add(province_AreaList);
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Yields an empty string when the chosen first-level entry has no children, so no
                // index lookup is made.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                // Tests options2Items for size, which works because initJsonData fills it and
                // options3Items together, giving them the same length.
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                String tx = opt1tx + opt2tx + opt3tx;
                // Joins the three names with hyphens. Choosing A, then C with no third level,
                // shows "A-C-".
                binding.tvTypeName.setText(opt1tx + "-" + opt2tx + "-" + opt3tx);
                // menuId comes only from a third-level entry; a branch without one clears menuId.
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    // Reads the id from the original bean tree using the wheel positions. This is
                    // valid because the flattened lists were built in the same order as the tree.
                    menuId = options1Items.get(options1).getChildren()
                            .get(options2).getChildren().get(options3).getId();


                } else {
                    menuId = null;
                }

            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        // The picker takes all three levels at once. Its second and third wheels follow the
        // selected first-level position.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * The fields are checked in the order name, phone, address, content. The first empty one shows
     * a prompt and stops the submit. menuId is not checked.
     */
    private void setData() {
        String name = binding.etName.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String adress = binding.etAdress.getText().toString();
        String context = binding.edtOrderNoteText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            FToast.show(mContext, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(adress)) {
            FToast.show(mContext, "请输入住址");
            return;
        }
        if (TextUtils.isEmpty(context)) {
            FToast.show(mContext, "请输入内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", adress);
        map.put("content", context);
        // menuId may be null here if no category with a third level was picked.
        map.put("menuId", menuId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.needSave, map);
        finalOkGo.request(okBase, new Callback<SpeakTypeBean>() {
            @Override
            public void onSuccess(SpeakTypeBean o) {
                // Only code 1 closes the screen. Any other code keeps the form and shows the
                // server's message.
                if (o.getCode() == 1) {
                    FToast.show(mContext, "提交成功");
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }
}
