package com.solsaro.epcmobile.vo;

import java.util.List;

public class CarBuyPlannerVO extends BaseVO {
    private List<ContentBean> Content;

    public List<ContentBean> getContent() {
        return Content;
    }

    public static class ContentBean {
        /**
         * nick_name : the planner's display name
         * id : the planner id sent back as PlannerId
         */
        private String nick_name;
        private long id;

        public String getNick_name() {
            return nick_name;
        }

        public long getId() {
            return id;
        }
    }
}
