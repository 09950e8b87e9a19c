/*
 * Wraps one list of entries, each holding an id, a modify time and three double amounts, all read
 * and written through plain accessors.
 */
package com.mibevo.answer.model.response;

import java.util.List;

public class QuickMoney {

    private List<QuickMoneySetListBean> quickMoneySetList;

    public List<QuickMoneySetListBean> getQuickMoneySetList() {
        return quickMoneySetList;
    }

    public void setQuickMoneySetList(List<QuickMoneySetListBean> quickMoneySetList) {
        this.quickMoneySetList = quickMoneySetList;
    }

    /**
     * Declared as a static nested class, so entries can be created without an outer QuickMoney
     * instance.
     */
    public static class QuickMoneySetListBean {

        private String id;
        /**
         * The amounts are doubles, so decimal values are stored as binary approximations; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double quickMoney;
        private double setMoney;
        private String modifyTime;
        private double rechageMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The accessor names keep the field's spelling, rechageMoney.
         */
        public double getRechageMoney() {
            return rechageMoney;
        }

        public void setRechageMoney(double rechageMoney) {
            this.rechageMoney = rechageMoney;
        }

        public double getSetMoney() {
            return setMoney;
        }

        public void setSetMoney(double setMoney) {
            this.setMoney = setMoney;
        }

        public double getQuickMoney() {
            return quickMoney;
        }

        public void setQuickMoney(double quickMoney) {
            this.quickMoney = quickMoney;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
