/*
 * Holds a response whose Content is a list of key entries. Each entry has a code, a name, a value
 * and two integer identifiers, KeyGroup and KeyId. The list is null until it is set. getContent
 * returns the stored list itself, so a caller that edits it changes this object's data.
 */
package com.solsaro.epcmobile.vo;

import java.util.List;

public class VinListVO extends BaseVO {

    /**
     * KeyCode : T2MF20VC375
     * KeyGroup : 1
     * KeyId : 3
     * KeyName : 车架号
     * KeyValue : 056814A2762C
     */

    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public static class ContentBean {
        private String KeyCode;
        /**
         * KeyGroup and KeyId are primitive ints, unlike the String fields, so a bean whose setters
         * for them were never called reads 0 rather than null.
         */
        private int KeyGroup;
        private int KeyId;
        private String KeyName;
        private String KeyValue;

        public String getKeyCode() {
            return KeyCode;
        }

        public void setKeyCode(String KeyCode) {
            this.KeyCode = KeyCode;
        }

        public int getKeyGroup() {
            return KeyGroup;
        }

        public void setKeyGroup(int KeyGroup) {
            this.KeyGroup = KeyGroup;
        }

        public int getKeyId() {
            return KeyId;
        }

        public void setKeyId(int KeyId) {
            this.KeyId = KeyId;
        }

        public String getKeyName() {
            return KeyName;
        }

        public void setKeyName(String KeyName) {
            this.KeyName = KeyName;
        }

        public String getKeyValue() {
            return KeyValue;
        }

        public void setKeyValue(String KeyValue) {
            this.KeyValue = KeyValue;
        }
    }
}
