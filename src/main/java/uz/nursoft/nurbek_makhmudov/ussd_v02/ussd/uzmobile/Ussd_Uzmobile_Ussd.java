/*
 * Keeps three USSD code strings returned by getnUssd; '*107#' appears at both index 0 and index 2.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile;

public class Ussd_Uzmobile_Ussd {
    private String nDillerID = "010300195";
    private String [] nUssd = new String[]
            {
                    "*107#",
                    "*100#",
                    "*107#"
            };

    public String[] getnUssd()
    {
      return nUssd;
    }
}
