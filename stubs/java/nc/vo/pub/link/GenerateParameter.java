// Stand-in for the ERP's parameter of a generation query.
package nc.vo.pub.link;

public class GenerateParameter {

  private boolean splitByBilltype;

  public boolean isSplitByBilltype() {
    return this.splitByBilltype;
  }

  public void setSplitByBilltype(boolean splitByBilltype) {
    this.splitByBilltype = splitByBilltype;
  }
}
