// Stand-in for the business platform's record of a bill type: its id there.
package nc.vo.pub.billtype;

public class BipBillInfoVO {

  private String id;

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
