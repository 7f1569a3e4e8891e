package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.uzmobile;

public class Ussd_Uzmobile_Service {
    private String nDillerID = "010300195";
    /**
     * Seven fixed codes with no dealer suffix. The trailing comments name each entry, so code and
     * comment must move together.
     */
    private String[] nService = new String[]
            {
                    "*111*1*16*1#",      // Ближний круг
                    "*111*1*7*1#",       // Абонент ждёт
                    "*111*1*17*1*1#",    // Интернет тариф
                    "*111*2*15*1#",      // Unlim Tarif
                    "*121#",             // Internet Menu
                    "*100*1#",           // Baланс
                    "*111*1*12*1#"       // настроить APN
            };

    public String[] getnService()
    {
        return nService;
    }
}
