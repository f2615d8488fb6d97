/*
 * Wraps a remark string in a nested form object. The constructor creates the form up front, so
 * setRemark can delegate without a null check.
 */
package telvovex.parknshopapp.Model;

public class SpecialRemark {
    public class SpecialRemarkForm {

        private String remark;

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    private SpecialRemarkForm specialRemarkForm;

    public SpecialRemark() {
        specialRemarkForm = new SpecialRemarkForm();
    }
    public void setRemark(String remark) {
        this.specialRemarkForm.setRemark(remark);
    }}
