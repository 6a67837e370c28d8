package com.seltano.jlxr.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Reply of circles/needMenuList: the three levels of help-request categories; a level-3 id is
 * the menuId sent with the request.
 */
public class SpeakTypeBean extends BaseBean {
    private List<SpeakTypedata> list;

    public List<SpeakTypedata> getList() {
        return list;
    }

    /**
     * A level-1 category; the picker shows its content.
     */
    public static class SpeakTypedata implements IPickerViewData {
        private String content;
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return content;
        }

        public static class ChildrenBean {
            private String content;
            private List<ChildrenBeanX> children;

            public String getContent() {
                return content;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public static class ChildrenBeanX {
                private String content;
                private String id;

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
