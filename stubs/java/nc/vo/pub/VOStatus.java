// Stand-in for the ERP's edit status of a VO, as a page's row status carries it.
package nc.vo.pub;

public interface VOStatus {

  int UNCHANGED = 0;

  int UPDATED = 1;

  int NEW = 2;

  int DELETED = 3;
}
