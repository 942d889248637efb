// Stand-in for the ERP's batch of rows to add, update and delete in one save.
package nc.vo.bd.meta;

public class BatchOperateVO {

  private Object[] addObjs;

  private Object[] updObjs;

  private Object[] delObjs;

  private int[] delIndexs;

  public Object[] getAddObjs() {
    return this.addObjs;
  }

  public void setAddObjs(Object[] addObjs) {
    this.addObjs = addObjs;
  }

  public Object[] getUpdObjs() {
    return this.updObjs;
  }

  public void setUpdObjs(Object[] updObjs) {
    this.updObjs = updObjs;
  }

  public Object[] getDelObjs() {
    return this.delObjs;
  }

  public void setDelObjs(Object[] delObjs) {
    this.delObjs = delObjs;
  }

  /** The rows' places in the page's grid, for the deleted objects. */
  public void setDelIndexs(int[] delIndexs) {
    this.delIndexs = delIndexs;
  }
}
