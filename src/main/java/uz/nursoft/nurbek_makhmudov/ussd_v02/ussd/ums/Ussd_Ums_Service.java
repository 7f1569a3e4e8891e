/*
 * Holds a fixed list of six USSD code strings; getnService hands out the stored array itself, so a
 * caller's writes change what later calls see.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums;

public class Ussd_Ums_Service {
    private String nDillerID = "010300195";
    private String [] nService = new String []
            {
                    "*111*32#",
                    "*111*0140#",
                    "*111*0131#",
                    "*111#",
                    "*111*0130#",
                    "*111*0101#"
            };

    public String [] getnService()
    {
        return nService;
    }

}
