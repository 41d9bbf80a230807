/*
 * Holds a list of ClueEntity items with a total, a checked total and an integral value. All are
 * plain fields set and read through accessors with no checks.
 */
package fm.lvxing.entity;

import java.util.List;

public class MyClueEntity {
        /**
         * total and checkedTotal are kept apart from the list's size, and nothing here keeps them
         * consistent with it or with each other.
         */
        private int total;
        private int integral;
        private List<ClueEntity> list;
        private int checkedTotal;

        public List<ClueEntity> getList() {
            return list;
        }

        public void setList(List<ClueEntity> list) {
            this.list = list;
        }

        public void setIntegral(int paramInt) {
            this.integral = paramInt;
        }

        public int getIntegral() {
            return this.integral;
        }

        public void setTotal(int paramInt) {
            this.total = paramInt;
        }

        public int getTotal() {
            return this.total;
        }

        public void setCheckedTotal(int paramInt) {
            this.checkedTotal = paramInt;
        }

        public int getCheckedTotal() {
            return this.checkedTotal;
        }
}
