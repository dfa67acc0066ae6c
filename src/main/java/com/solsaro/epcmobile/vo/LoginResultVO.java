/*
 * Gson model of the login reply: the shared Status and Message, plus a Content object that holds
 * the token and the user's shop, name, role and identifier fields.
 */
package com.solsaro.epcmobile.vo;

public class LoginResultVO extends BaseVO {
    /**
     * Gson leaves Content null when the reply has no such key, so callers check it before reading
     * the token.
     */
    private ContentBean Content;

    public ContentBean getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * Field names match the JSON keys exactly; renaming one stops it being filled.
         */
        private String Token;
        private String MchCode;
        /**
         * UserId and UserRole are ints; 0 means missing.
         */
        private int UserId;
        private String UserName;
        private int UserRole;
        private String IdentifierCode;

        public String getToken() {
            return Token;
        }

        public String getMchCode() {
            return MchCode;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public int getUserRole() {
            return UserRole;
        }

        public String getIdentifierCode() {
            return IdentifierCode;
        }
    }
}
