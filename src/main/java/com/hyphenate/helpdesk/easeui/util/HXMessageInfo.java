/*
 * Plain Gson target for JSON text whose top-level key weichat holds a nested object;
 * JsonUtil.stringToJson fills it. Nothing renames the fields and the default Gson naming is used,
 * so each field name is also its JSON key. Keys such as ack_for_msg_id or html_safe_body must
 * therefore keep their underscores here. Fields typed Object accept any JSON value in Gson's
 * generic forms, while the nested bean classes get typed fields. The getters and setters only read
 * and write fields, with no checks.
 */
package com.hyphenate.helpdesk.easeui.util;

/**
 * Gson skips unknown top-level keys, so only weichat is filled.
 */
public class HXMessageInfo {

    /**
     * Null when the JSON lacks weichat or sets it to null, so check it before reading any nested
     * data.
     */
    private WeichatBean weichat;

    public WeichatBean getWeichat() {
        return weichat;
    }

    public void setWeichat(WeichatBean weichat) {
        this.weichat = weichat;
    }

    /**
     * Static nested, so Gson can create it with no enclosing HXMessageInfo. Every key inside is
     * optional, and a missing one leaves its field at the Java default.
     */
    public static class WeichatBean {

        /**
         * Null unless agent holds a JSON object. A JSON array or string here makes parsing fail,
         * which stringToJson reports as a null result.
         */
        private AgentBean agent;
        /**
         * Object-typed fields take any JSON value in Gson's generic form: an object becomes a map,
         * an array a list, a number a Double, text a String and true or false a Boolean. Callers
         * must test the runtime type before casting, and an integer such as 5 comes back as 5.0.
         */
        private Object ack_for_msg_id;
        private Object callcenter;
        private Object ctrlArgs;
        private Object ctrlType;
        private Object event;
        private Object extRobot;
        /**
         * Primitive, so an absent or null key leaves false, the same as an explicit false.
         */
        private boolean hide_flag;
        /**
         * Typed bean, so its type and msg arrive as strings rather than as a generic map.
         */
        private HtmlSafeBodyBean html_safe_body;
        private Object language;
        private Object marketing;
        private Object match_flag;
        private Object metadata;
        /**
         * String-typed, so a JSON number here is kept as its text: 123 becomes "123".
         */
        private String msgId;
        private Object msg_id_for_ack;
        private OfficialAccountBean official_account;
        private Object originType;
        /**
         * An absent or null key leaves 0, so 0 cannot tell a missing id from a real one. A quoted
         * "7" still reads as 7, but a fraction or a value beyond int range makes Gson throw, and
         * stringToJson then returns null.
         */
        private int queueId;
        private String queueName;
        private Object recall_flag;
        private Object recall_msg_id;
        private Object reserve_queue;
        /**
         * Null unless service_session holds a JSON object.
         */
        private ServiceSessionBean service_session;
        private Object agentUsername;
        private Object visitor;

        public AgentBean getAgent() {
            return agent;
        }

        public void setAgent(AgentBean agent) {
            this.agent = agent;
        }

        public Object getAck_for_msg_id() {
            return ack_for_msg_id;
        }

        public void setAck_for_msg_id(Object ack_for_msg_id) {
            this.ack_for_msg_id = ack_for_msg_id;
        }

        public Object getCallcenter() {
            return callcenter;
        }

        public void setCallcenter(Object callcenter) {
            this.callcenter = callcenter;
        }

        public Object getCtrlArgs() {
            return ctrlArgs;
        }

        public void setCtrlArgs(Object ctrlArgs) {
            this.ctrlArgs = ctrlArgs;
        }

        public Object getCtrlType() {
            return ctrlType;
        }

        public void setCtrlType(Object ctrlType) {
            this.ctrlType = ctrlType;
        }

        public Object getEvent() {
            return event;
        }

        public void setEvent(Object event) {
            this.event = event;
        }

        public Object getExtRobot() {
            return extRobot;
        }

        public void setExtRobot(Object extRobot) {
            this.extRobot = extRobot;
        }

        public boolean isHide_flag() {
            return hide_flag;
        }

        public void setHide_flag(boolean hide_flag) {
            this.hide_flag = hide_flag;
        }

        public HtmlSafeBodyBean getHtml_safe_body() {
            return html_safe_body;
        }

        public void setHtml_safe_body(HtmlSafeBodyBean html_safe_body) {
            this.html_safe_body = html_safe_body;
        }

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public Object getMarketing() {
            return marketing;
        }

        public void setMarketing(Object marketing) {
            this.marketing = marketing;
        }

        public Object getMatch_flag() {
            return match_flag;
        }

        public void setMatch_flag(Object match_flag) {
            this.match_flag = match_flag;
        }

        public Object getMetadata() {
            return metadata;
        }

        public void setMetadata(Object metadata) {
            this.metadata = metadata;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public Object getMsg_id_for_ack() {
            return msg_id_for_ack;
        }

        public void setMsg_id_for_ack(Object msg_id_for_ack) {
            this.msg_id_for_ack = msg_id_for_ack;
        }

        public OfficialAccountBean getOfficial_account() {
            return official_account;
        }

        public void setOfficial_account(OfficialAccountBean official_account) {
            this.official_account = official_account;
        }

        public Object getOriginType() {
            return originType;
        }

        public void setOriginType(Object originType) {
            this.originType = originType;
        }

        public int getQueueId() {
            return queueId;
        }

        public void setQueueId(int queueId) {
            this.queueId = queueId;
        }

        public String getQueueName() {
            return queueName;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        public Object getRecall_flag() {
            return recall_flag;
        }

        public void setRecall_flag(Object recall_flag) {
            this.recall_flag = recall_flag;
        }

        public Object getRecall_msg_id() {
            return recall_msg_id;
        }

        public void setRecall_msg_id(Object recall_msg_id) {
            this.recall_msg_id = recall_msg_id;
        }

        public Object getReserve_queue() {
            return reserve_queue;
        }

        public void setReserve_queue(Object reserve_queue) {
            this.reserve_queue = reserve_queue;
        }

        public ServiceSessionBean getService_session() {
            return service_session;
        }

        public void setService_session(ServiceSessionBean service_session) {
            this.service_session = service_session;
        }

        public Object getAgentUsername() {
            return agentUsername;
        }

        public void setAgentUsername(Object agentUsername) {
            this.agentUsername = agentUsername;
        }

        public Object getVisitor() {
            return visitor;
        }

        public void setVisitor(Object visitor) {
            this.visitor = visitor;
        }

        /**
         * Only trueName and userId are typed String; the other three fields keep generic Gson
         * values.
         */
        public static class AgentBean {

            private Object agentNumber;
            private Object avatar;
            /**
             * Filled only from a JSON string or number; a nested object here makes parsing fail.
             */
            private String trueName;
            private String userId;
            private Object userNickname;

            public Object getAgentNumber() {
                return agentNumber;
            }

            public void setAgentNumber(Object agentNumber) {
                this.agentNumber = agentNumber;
            }

            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public Object getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(Object userNickname) {
                this.userNickname = userNickname;
            }
        }

        /**
         * Both fields are strings, so a numeric msg or type is kept as its literal text.
         */
        public static class HtmlSafeBodyBean {

            private String type;
            private String msg;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        /**
         * schedule_info is parsed into an empty bean, so only name, official_account_id and type
         * carry readable values here.
         */
        public static class OfficialAccountBean {

            private String name;
            private String official_account_id;
            private ScheduleInfoBean schedule_info;
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOfficial_account_id() {
                return official_account_id;
            }

            public void setOfficial_account_id(String official_account_id) {
                this.official_account_id = official_account_id;
            }

            public ScheduleInfoBean getSchedule_info() {
                return schedule_info;
            }

            public void setSchedule_info(ScheduleInfoBean schedule_info) {
                this.schedule_info = schedule_info;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Declares no fields, so Gson skips every key inside schedule_info and yields an empty
             * instance. A non-object value there makes parsing fail.
             */
            public static class ScheduleInfoBean {
            }
        }

        /**
         * Mixes text ids with primitive counters; each int or boolean left out of the JSON reads
         * as 0 or false.
         */
        public static class ServiceSessionBean {

            private String agentUserId;
            /**
             * A quoted number still reads as an int here, as with queueId.
             */
            private int agentUserType;
            private int categoryId;
            private boolean expire;
            /**
             * Limited to int range. A larger number makes Gson throw, which stringToJson turns
             * into a null result.
             */
            private int messageSeqId;
            private int robotId;
            private String serviceSessionId;
            /**
             * Kept as raw text; no set of allowed values is checked here.
             */
            private String state;

            public String getAgentUserId() {
                return agentUserId;
            }

            public void setAgentUserId(String agentUserId) {
                this.agentUserId = agentUserId;
            }

            public int getAgentUserType() {
                return agentUserType;
            }

            public void setAgentUserType(int agentUserType) {
                this.agentUserType = agentUserType;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public boolean isExpire() {
                return expire;
            }

            public void setExpire(boolean expire) {
                this.expire = expire;
            }

            public int getMessageSeqId() {
                return messageSeqId;
            }

            public void setMessageSeqId(int messageSeqId) {
                this.messageSeqId = messageSeqId;
            }

            public int getRobotId() {
                return robotId;
            }

            public void setRobotId(int robotId) {
                this.robotId = robotId;
            }

            public String getServiceSessionId() {
                return serviceSessionId;
            }

            public void setServiceSessionId(String serviceSessionId) {
                this.serviceSessionId = serviceSessionId;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
